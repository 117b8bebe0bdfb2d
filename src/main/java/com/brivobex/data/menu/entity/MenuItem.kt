/*
 * Models one orderable menu item with its option groups, plus helpers for selection checks,
 * copying and id lookup.
 */
package com.brivobex.data.menu.entity

import com.google.gson.Gson

data class MenuItem(
    val code: String,
    val description: String,
    val id: Int,
    val name: String,
    val category: String,
    val optionGroups: List<OptionGroup>,
    val photo: String?,
    val customPhoto: String? = null,
    val price: String,
    val status: String,
    val thumb: String?,
    var isUpdated: Boolean = false) {

    val options get() = optionGroups.flatMap { it.options }

    fun allRadioGroupsSelected() = optionGroups
            .filter { it.type == "RADIO" }
            .all {
                // An empty RADIO group fails, while an item with no RADIO groups passes because
                // all on an empty list is true.
                it.options.isNotEmpty() && it.options.any { it.isSelected }
            }

    // Copies the whole object graph by round-tripping it through JSON.
    fun deepCopy() = Gson().fromJson(Gson().toJson(this), MenuItem::class.java)

    /**
     * Matches on id alone, so an item whose other fields differ still counts as available.
     */
    fun isItemAvailable(menuItems: List<MenuItem>): Boolean {
        val menuItemsIds = menuItems.map(MenuItem::id)
        return menuItemsIds.contains(id)
    }
}
