/*
 * Holds a menu category with its items; name defaults to empty, items to none.
 */
package com.brivobex.data.menu.entity

public data class MenuCategory(
        val id: Int,
        val name: String = "",
        val items: List<MenuItem> = emptyList())
