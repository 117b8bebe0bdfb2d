/*
 * Models one order item with its chosen options.
 */
package com.brivobex.data.order.model

import com.brivobex.data.menu.entity.MenuItem

data class Item(
    val id: Int,
    val image: String? = null,
    val name: String?,
    val options: List<Option>?,
    val price: String? = null,
    val isUpdated: Boolean = false
) {
    /**
     * Compares by name only, so id and options play no part.
     */
    fun isItemAvailable(menuItems: List<MenuItem>) = menuItems.map { it.name }.contains(name)
}
