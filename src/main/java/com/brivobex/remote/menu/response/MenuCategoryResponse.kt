/*
 * Holds one menu category and its items as parsed from the menu response.
 */
package com.brivobex.remote.menu.response

data class MenuCategoryResponse(
    val id: Int,
    val name: String,
    val items: List<MenuItemResponse>
)
