/*
 * Checks that toOrderEntity rebuilds a favourite order on the venue's current menu with each saved
 * option restored onto its own item. The menu gives both items the same "Milk" radio group. The
 * second saved option's group name and id, 99, are not on that menu, so only its name, "Oat", can
 * point to a menu option.
 */
package com.brivobex.data.order

import com.brivobex.data.menu.entity.MenuItem
import com.brivobex.data.menu.entity.Option
import com.brivobex.data.menu.entity.OptionGroup
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.Item
import com.brivobex.data.order.model.toOrderEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import com.brivobex.data.order.model.Option as SavedOption

/** A favourite order rebuilt on the venue's current menu, as its reorder starts. */
class FavouriteOrderEntityTest {

    /**
     * The group holds options 1011 "Full cream" and 1012 "Oat", so only the first saved option
     * matches by id.
     */
    private fun menuItem(id: Int, name: String) = MenuItem(
        "I$id", "", id, name, "Coffee",
        listOf(OptionGroup(false, 10, "Milk", listOf(1011 to "Full cream", 1012 to "Oat").map { (optionId, optionName) ->
            Option("Milk", "0", "O$optionId", optionId, false, false, optionName, "0.00", false)
        }, OptionGroup.RADIO)),
        null, price = "4.50", status = "AVAILABLE", thumb = null,
    )

    @Test
    fun anOptionNoLongerOnTheMenuIsRestoredOnItsOwnItemAlone() {
        val favourite = FavouriteOrderEntity(
            "1", listOf(
                Item(101, name = "Flat White", options = listOf(SavedOption("Milk", 1011, "Full cream"))),
                // The menu has renamed the group since: the option is matched by prefix.
                Item(102, name = "Latte", options = listOf(SavedOption("Milk type", 99, "Oat"))),
            ), "", "", 1, "", "Harbour Bean",
        )

        // Both saved items are on the menu, under ids 101 and 102.
        val order = favourite.toOrderEntity(listOf(menuItem(101, "Flat White"), menuItem(102, "Latte")))

        // Lists are compared item by item: the Flat White keeps only "Full cream" and the Latte
        // only "Oat". An option restored onto both items would fail this.
        assertEquals(listOf(listOf("Full cream"), listOf("Oat")), order.menuItems.map { item -> item.options.map { it.name } })
    }
}
