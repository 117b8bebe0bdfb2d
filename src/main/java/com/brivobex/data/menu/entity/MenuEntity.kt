/*
 * Pairs a revision number with its categories; flattening concatenates each category's items in
 * order.
 */
package com.brivobex.data.menu.entity

public data class MenuEntity(val revision: Int, val categories: List<MenuCategory>) {

    fun flattenIntoMenuItems() = categories.flatMap { it.items }
}
