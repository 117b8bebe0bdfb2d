/*
 * Restores saved favourite orders against the current menu. mapToRefinedMenuItems and
 * toOrderEntity look up each saved item in the menu, work on copies, and re-select the saved
 * options before wrapping each item as a quantity-1 RefinedMenuItem. Items with no menu match are
 * dropped.
 */
package com.brivobex.data.order.model

import com.brivobex.data.menu.entity.MenuItem
import com.brivobex.data.menu.entity.RefinedMenuItem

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

/**
 * 将收藏的商品映射为当前菜单中可用的商品，并恢复其已选的选项
 */
fun List<Item>.mapToRefinedMenuItems(menuItems: List<MenuItem>): List<RefinedMenuItem> {
    // Unavailable items are removed first, so an item can vanish here as well as when the
    // id-and-name lookup below fails.
    val availableItems = this.filter { it.isItemAvailable(menuItems) }
    return availableItems.mapNotNull { item ->
        val menuItem = menuItems
            .firstOrNull { it.id == item.id && it.name == item.name }
            ?.deepCopy()
            ?.apply {
                isUpdated = item.isUpdated
            } ?: return@mapNotNull null
        // Maps option group to saved option name; if one group holds several saved options, only
        // the last name is kept, although only the keys are used below.
        val refinedOptionGroups = item.options
                                      ?.associate { it.group to it.name }
                                      ?: emptyMap()
        // Clears the current selection in every group the favourite has a choice for, so that menu
        // defaults in those groups do not stay selected next to the saved choice; groups without a
        // saved choice keep their defaults.
        menuItem.options.forEach {
            if (refinedOptionGroups.containsKey(it.group)) {
                it.isSelected = false
            }
        }
        // An option is re-selected only if id, name and group all agree, ignoring case, e.g. saved
        // (7, "oat", "milk") matches menu (7, "Oat", "Milk").
        item.options?.forEach { option ->
            val targetOptionGroup =
                menuItem.options.firstOrNull { it.id == option.id && it.name.equals(option.name, ignoreCase = true) && it.group.equals(option.group, ignoreCase = true) }
            targetOptionGroup?.isSelected = true
        }
        RefinedMenuItem(menuItem.code, 1, menuItem, 0L)
    }
}

/**
 * Keeps the first item for each menu id and selected option id combination; HashSet.add returns
 * false on repeats, which filters them out. Example: ids 5 with options [3,1] and [1,3] both give
 * key "5_1,3", so the second is dropped.
 */
private fun List<RefinedMenuItem>.removeDuplicates(): List<RefinedMenuItem> {
    val seen = HashSet<String>()
    return this.filter { item ->
        val menuItem = item.item
        val optionIds = menuItem.optionGroups.flatMap { group ->
            group.options.filter { it.isSelected }.map { it.id }
        }.sorted()
        val key = "${menuItem.id}_${optionIds.joinToString(",")}"
        seen.add(key)
    }
}

/**
 * Unlike mapToRefinedMenuItems, this matches menu items by name only and checks no availability.
 */
fun FavouriteOrderEntity.toOrderEntity(menuItems: List<MenuItem>): OrderEntity {
    val unmatchedOptions = mutableListOf<Pair<MenuItem, Option>>()
    // Each copied item starts with every option unselected, so only the saved options end up
    // selected.
    val orderItems = this.items.mapNotNull { item ->
        val menuItem = menuItems
            .firstOrNull { it.name == item.name }
            ?.let { it.copy(optionGroups = it.optionGroups.map { og ->
                og.copy(options = og.options.map { opt -> opt.copy(isSelected = false) })
            }, isUpdated = item.isUpdated) }
            ?: return@mapNotNull null

        // Searches every option group, so a saved option can be selected in more than one group; a
        // match needs an equal group (ignoring case) and an equal id or equal name.
        item.options?.forEach { option ->
            var found = false
            menuItem.optionGroups.forEach { group ->
                group.options.firstOrNull {
                    it.group.equals(option.group, ignoreCase = true) &&
                            (it.id == option.id || it.name.equals(option.name, ignoreCase = true))
                }?.let { matched ->
                    matched.isSelected = true
                    found = true
                }
            }
            // Options with no exact group match are kept for the looser prefix pass below.
            if (!found) unmatchedOptions += menuItem to option
        }
        RefinedMenuItem(menuItem.code, 1, menuItem, 0L)
    }
    // An unmatched option is applied to the order item it was saved with, by prefix match on group
    // and option name.
    if (unmatchedOptions.isNotEmpty()) {
        // 处理未匹配的选项
        unmatchedOptions.forEach { (item, option) ->
            val targetOption = item.optionGroups.firstOrNull { group ->
                group.name.equals(option.group, ignoreCase = true)
                    || group.name.startsWith(option.group.toString(), ignoreCase = true)
                    || option.group.toString().startsWith(group.name, ignoreCase = true)
            }?.options?.firstOrNull { opt ->
                (opt.id == option.id && opt.name.equals(option.name, ignoreCase = true)) ||
                        opt.name.startsWith(option.name.toString(), ignoreCase = true)
            }
            targetOption?.isSelected = true
        }
    }

    // The order carries only the matched items, the favourite's venue id and its note.
    return OrderEntity(
        menuItems = orderItems,
        venueId = this.venueId,
        note = note,
    )
}
