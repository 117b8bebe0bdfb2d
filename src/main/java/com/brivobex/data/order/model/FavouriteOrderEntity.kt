package com.brivobex.data.order.model

import com.brivobex.data.menu.entity.MenuItem

data class FavouriteOrderEntity(
    val id: String,
    val items: List<Item>,
    val note: String,
    val orderHash: String,
    val venueId: Int,
    val venueImage: String,
    val venueName: String
) {
    // Items with id 0 are not checked against the menu
    fun areAllItemsAvailable(menuItems: List<MenuItem>) = items.filter { it.id != 0 }
        .all { it.isItemAvailable(menuItems) }
}
