package com.brivobex.data.order.model

/**
 * A menu item the server recommends adding to an order; the id is the menu item's id.
 */
data class RecommendationEntity(
    val id: Int
)
