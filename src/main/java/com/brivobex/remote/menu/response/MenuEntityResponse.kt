/*
 * Holds the top-level menu payload: its revision number and its categories.
 */
package com.brivobex.remote.menu.response

data class MenuEntityResponse(
    val revision: Int,
    val categories: List<MenuCategoryResponse>
)
