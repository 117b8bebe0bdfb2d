/*
 * Holds one carousel: its order value, name, template and item list.
 */
package com.brivobex.data.carousel

data class CarouselEntity(
    val order: Int,
    val name: String,
    val items: List<CarouselItemEntity>,
    val template : String
)
