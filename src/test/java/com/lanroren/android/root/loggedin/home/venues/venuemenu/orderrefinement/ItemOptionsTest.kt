package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement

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
 * carries the options and quantity chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemOptionsTest {

    private val host = ScreenHost()
    private val added = mutableListOf<RefinedMenuItem>()

    @After
    fun stop() = Server.stop()

    private fun row(text: String): View {
        val rows = host.find<RecyclerView>(R.id.order_refinement_recycler_view)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 8000)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.radio_row_title)?.text == text }
    }

    @Test
    fun anItemIsAddedWithTheOptionsAndQuantityChosen() {
        val menu = MenuRemoteSourceImpl(host.apiClient.menu()).fetchRevisedMenu(1, null).blockingFirst()
        val flatWhite = (menu as MenuRevision.RevisedMenuItem).menuEntity.flattenIntoMenuItems().first { it.name == "Flat White" }
        host.show(RefinementScreen.open(host.events, host.container, RefinedMenuItem(quantity = 1, item = flatWhite), added))
        val add = host.find<View>(R.id.order_refinement_right_image)

        // The menu's defaults (small, full cream) meet the required choices; larger and oat milk
        // are picked instead, and the quantity can't go below one.
        assertTrue(add.isEnabled)
        row("Large").performClick()
        row("Oat").performClick()
        host.idle()
        host.find<View>(R.id.img_delivery).performClick()
        host.idle()
        host.find<View>(R.id.img_card).performClick()
        host.idle()
        add.performClick()

        val item = added.single()
        assertEquals(2, item.quantity)
        assertEquals(listOf("Large", "Oat"), item.options.map { it.name })
        assertEquals(BigDecimal("12.40"), item.totalItemPrice().setScale(2))
    }
}
