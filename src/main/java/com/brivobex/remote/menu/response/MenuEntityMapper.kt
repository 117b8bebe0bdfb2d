/*
 * Converts the parsed menu response into data-layer entities, walking categories, then items, then
 * option groups and their options. Each item is built with its category's name. The normal and
 * advanced option groups from the response are merged into one flat list.
 */
package com.brivobex.remote.menu.response

import com.brivobex.data.menu.entity.MenuCategory
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.MenuItem
import com.brivobex.data.menu.entity.Option
import com.brivobex.data.menu.entity.OptionGroup

object MenuEntityMapper {
    fun map(from: MenuEntityResponse) = MenuEntity(
        revision = from.revision,
        categories = from.categories.map {
            // Inside the item lambda, it still refers to the category, so it.name passes the
            // enclosing category's name as the fifth MenuItem argument.
            MenuCategory(id = it.id, name = it.name, items = it.items.map { item ->
                MenuItem(
                    item.code,
                    item.description,
                    item.id,
                    item.name,
                    it.name,
                    item.optionGroups.flattenOptionGroups(),
                    item.photo,
                    item.custom,
                    item.price,
                    item.status,
                    item.thumb
                )
            })
        }
    )
}

/**
 * A null container, or a null list inside it, counts as empty. Normal groups come before advanced
 * ones, so 2 normal and 1 advanced give 3 groups in that order.
 */
private fun OptionGroupsResponse?.flattenOptionGroups(): List<OptionGroup> {
    val normalGroupResponses = this?.normal ?: emptyList()
    val advancedGroupResponses = this?.advanced ?: emptyList()
    return (normalGroupResponses + advancedGroupResponses).map { response ->
        OptionGroup(
            advanced = response.advanced,
            id = response.id,
            name = response.name,
            options = response.options.map {
                // Each option receives its owning group's name as its first argument.
                Option(
                    response.name,
                    it.calories,
                    it.code,
                    it.id,
                    it.isDefault,
                    it.isHidden,
                    it.name,
                    it.price,
                    it.isDefault
                )
            },
            type = response.type,
            min = response.min,
            max = response.max
        )
    }
}
