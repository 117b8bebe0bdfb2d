/*
 * Tests two history pieces on their own in a ScreenHost: the help screen HistoryHelpBuilder builds
 * for a transaction type, and a row TransactionHistoryEpoxyController renders in an
 * EpoxyRecyclerView. help builds a fresh help router for a type, with a new user status stream and
 * a close listener that does nothing. row renders a single top up with the given total and returns
 * the texts the list shows.
 */
package com.lanroren.android.root.loggedin.transactionhistory

import core.CoreDependencies
import com.lanroren.android.root.loggedin.texts
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import com.brivobex.data.transaction.model.TransactionEntity
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.transactionhistory.epoxy.TransactionHistoryEpoxyController
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpBuilder
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpInteractor
import userstatus.MutableUserStatusStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryScreensTest {

    private val host = ScreenHost()

    @After
    fun stop() = Server.stop()

    private fun help(type: String) = HistoryHelpBuilder(object : HistoryHelpBuilder.HistoryHelpDependencies, CoreDependencies by host.core {
        override fun userStatusStream() = MutableUserStatusStream()
        override fun listener() = object : HistoryHelpInteractor.HistoryHelpListener {
            override fun onClose() {}
        }
    }).build(host.container, TransactionEntity(id = "7", type = type, venue = "Cafe", venueId = 1))

    @Test
    fun onlyAnOrdersHelpOffersToCallTheVenueAndReportTheOrder() {
        host.show(help("topup"))
        // For a topup, headerView and view3 are GONE, and only "salesorder" shows them.
        assertEquals(View.GONE, host.find<View>(R.id.headerView).visibility)
        assertEquals(View.GONE, host.find<View>(R.id.view3).visibility)
        // The first screen's views are removed before the second show, so find sees only the new
        // screen.
        host.container.removeAllViews()

        host.show(help("salesorder"))
        assertEquals(View.VISIBLE, host.find<View>(R.id.headerView).visibility)
        assertEquals(View.VISIBLE, host.find<View>(R.id.view3).visibility)
    }

    @Test
    fun aNegativeTopUpIsListedAsARefundAndAmountsShowUnsigned() {
        // A total of "10.00" is listed as Top up with "+$10.00", and the time string becomes the
        // date "05 Mar".
        assertTrue(row("10.00").containsAll(listOf("Top up", "+$10.00", "05 Mar")))
        // A total of "-5.00" is listed as Refund, but the amount keeps the plus sign and drops the
        // minus: "+$5.00".
        assertTrue(row("-5.00").containsAll(listOf("Refund", "+$5.00")))
    }

    /** The texts of a top up's row in the history list. */
    private fun row(total: String): List<String> {
        // Both click callbacks do nothing.
        val controller = TransactionHistoryEpoxyController({}, {})
        val topUp = TransactionEntity(id = total, type = "topup", total = total, time = "Tue, 05 Mar 2024 14:30:00 +0000", status = "ACCEPTED")
        controller.setTransactionHistory(listOf(topUp), false)
        val list = EpoxyRecyclerView(host.activity)
        host.container.removeAllViews()
        // The list gets a fixed 1080 by 2000 size, because a RecyclerView with no size lays out no
        // rows to read.
        host.container.addView(list, ViewGroup.LayoutParams(1080, 2000))
        // The controller is set before idle, so Epoxy builds its models and binds the row before
        // texts reads the list.
        list.setController(controller)
        host.idle()
        return texts(list)
    }

}
