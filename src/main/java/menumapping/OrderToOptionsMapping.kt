/*
 * Finds the line's item anywhere in the menu, works on a deep copy of it, marks its options by id
 * and wraps it with quantity one.
 */
package menumapping

import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.orderparty.model.OrderToOptions

/**
 * A group order line (menu item id and chosen option ids) as a menu item with those options
 * selected; null when the item is not on the menu.
 */
fun OrderToOptions.toRefinedMenuItem(menu: MenuEntity): RefinedMenuItem? {
    val menuItem = menu.flattenIntoMenuItems()
        .firstOrNull { it.id == id }
        ?.deepCopy() ?: return null
    // Every option gets a value, not just the chosen ones, so any id missing from the line ends up
    // unselected.
    menuItem.options.forEach { it.isSelected = it.id in options }
    // The quantity is always 1, whatever the line carries.
    return RefinedMenuItem(menuItem.code, 1, menuItem)
}
