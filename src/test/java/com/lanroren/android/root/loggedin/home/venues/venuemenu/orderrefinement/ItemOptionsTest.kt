/*
 * Opens the item options screen on its own, through the Java helper RefinementScreen, for an item
 * taken from the server's revised menu. Whatever the screen hands back is collected in added. Rows
 * are read from the options list after a forced measure and layout, since a RecyclerView only has
 * row children once it is laid out.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivobex.data.menu.entity.MenuRevision
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import java.math.BigDecimal

/**
 * Choosing a menu item's options and quantity before adding it: the item comes from the venue's
 * menu on the server with its default options, a quantity below one is refused, and the item added
 * carries the options and quantity chosen. An item whose required choice is still open can't be
 * added.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemOptionsTest {

    private val host = ScreenHost()
    /**
     * Filled by the listener's onItemRefined; each test expects either one entry or none.
     */
    private val added = mutableListOf<RefinedMenuItem>()

    @After
    fun stop() = Server.stop()

    private fun rows(): List<View> {
        val rows = host.find<RecyclerView>(R.id.order_refinement_recycler_view)
        // A fixed 1080 by 8000 size gives the list room to bind rows, which only exist as children
        // once it is laid out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 8000)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    /**
     * Radio rows, matched on their exact title; first throws if no row has that title.
     */
    private fun row(text: String): View = rows().first { it.findViewById<TextView>(R.id.radio_row_title)?.text == text }

    /** A checkbox row, whose text is the option's name followed by its price. */
    private fun checkRow(name: String): View =
        rows().first { it.findViewById<TextView>(R.id.toggle_row_text)?.text?.startsWith(name) == true }

    /** A finger's tap: a press and a release on the view, which a disabled view doesn't take as a click. */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        // Unlike performClick, which runs the click handler whatever the enabled state, a
        // dispatched press and release go through the view's touch handling, which ignores a
        // disabled view.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The release comes 50 ms after the press at the same point, so it counts as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        host.idle()
    }

    /** Opens the options of the venue's menu item of that name, as the server's menu gives it; the add button. */
    private fun open(venueId: Int, name: String): View {
        val menu = MenuRemoteSourceImpl(host.apiClient.menu()).fetchRevisedMenu(venueId, null).blockingFirst()
        // The menu is flattened into its items and the first with that exact name is taken; the
        // cast fails if the fetch returned anything other than a revised menu item.
        val item = (menu as MenuRevision.RevisedMenuItem).menuEntity.flattenIntoMenuItems().first { it.name == name }
        // Every item opens at quantity 1.
        host.show(RefinementScreen.open(host.events, host.container, RefinedMenuItem(quantity = 1, item = item), added))
        return host.find(R.id.order_refinement_right_image)
    }

    @Test
    fun anItemIsAddedWithTheOptionsAndQuantityChosen() {
        val add = open(1, "Flat White")

        // The menu's defaults (small, full cream) meet the required choices; larger and oat milk
        // are picked instead, and the quantity can't go below one.
        assertTrue(add.isEnabled)
        row("Large").performClick()
        row("Oat").performClick()
        host.idle()
        // Starting at 1, one of these two buttons is refused because the quantity can't go below
        // one and the other raises it, so the item ends at 2.
        host.find<View>(R.id.img_delivery).performClick()
        host.idle()
        host.find<View>(R.id.img_card).performClick()
        host.idle()
        add.performClick()

        val item = added.single()
        assertEquals(2, item.quantity)
        assertEquals(listOf("Large", "Oat"), item.options.map { it.name })
        // 12.40 is the total for two of the item with both options; setScale(2) makes BigDecimal's
        // scale-sensitive equals compare like for like.
        assertEquals(BigDecimal("12.40"), item.totalItemPrice().setScale(2))
    }

    @Test
    fun anItemWhoseRequiredChoiceIsOpenIsNotAdded() {
        val add = open(2, "Tofu Poke Bowl")

        // The bowl needs at least one sauce and the menu picks none: adding is switched off, so a
        // tap on it adds nothing, until a sauce is chosen.
        assertFalse(add.isEnabled)
        // Tapped while disabled: nothing may reach the listener.
        tap(add)
        assertTrue(added.isEmpty())
        checkRow("Sesame").performClick()
        host.idle()
        assertTrue(add.isEnabled)
        tap(add)

        // White rice is left from the menu's default for the other choice; Sesame follows it as
        // the one chosen.
        assertEquals(listOf("White rice", "Sesame"), added.single().options.map { it.name })
    }
}
