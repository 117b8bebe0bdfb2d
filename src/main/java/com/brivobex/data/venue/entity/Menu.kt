/*
 * Carries one menu item, with its price kept as a string alongside category name and id.
 */
package com.brivobex.data.venue.entity

data class Menu(
    val category: String,
    val category_id: Int,
    val description: String,
    val id: Int,
    val name: String,
    val photo: String,
    val thumb: String,
    val price: String
)
