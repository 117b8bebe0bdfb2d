package com.lanroren.android.root.loggedin.transactionhistory

import a7.o_2
import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.viewpager.widget.ViewPager
import com.airbnb.epoxy.DiffResult
import com.lanroren.android.root.loggedin.transactionhistory.epoxy.ActiveOrdersEpoxyController
import com.lanroren.android.root.loggedin.transactionhistory.epoxy.TransactionHistoryEpoxyController
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import com.lanroren.android.util.views.MessageDialog
import com.brivobex.data.transaction.model.ActiveOrderEntity
import com.brivobex.data.transaction.model.TransactionEntity
import app.core.ComponentFactory
import app.ui.binding.MyOrdersActiveViewBinding
import app.ui.binding.MyOrdersHistoryViewBinding
import app.ui.binding.TransactionHistoryViewBinding
import io.reactivex.subjects.b_2
import pager.TransactionHistoryPagerAdapter
import t7.l_2

/**
 * Two-page screen with history and active orders, turning list clicks, refreshes and page changes
 * into streams for the presenter.
 */
class TransactionHistoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : InsetAwareConstraintLayout(context, attrs, defStyle),
        TransactionHistoryFragment.TransactionHistoryPresenter {

    lateinit var binding: TransactionHistoryViewBinding
    private var activeBinding: MyOrdersActiveViewBinding? = null
    private var historyBinding: MyOrdersHistoryViewBinding? = null
    private val appComponent = ComponentFactory.createActionDialog(context)
    private val fullScreenHelper = MessageDialog(context)

    private val historyController = TransactionHistoryEpoxyController(::onLoadMore, { transactionClickSubject.c(it) })
    private val activeOrdersController = ActiveOrdersEpoxyController({ activeOrderClickSubject.c(it) })
    private val closeSubject = b_2.f1<Unit>()
    private val pageSelectedSubject = b_2.f1<Unit>()
    private val loadMoreSubject = b_2.f1<Unit>()
    private val transactionClickSubject = b_2.f1<TransactionEntity>()
    private val activeOrderClickSubject = b_2.f1<ActiveOrderEntity>()
    private val transactionDetailSubject = b_2.f1<Unit>()
    private val retrySubject = b_2.f1<Unit>()

    override fun showTransactions(
            transactions: List<TransactionEntity>,
            hasMoreToLoad: Boolean,
            hasBeenRefreshed: Boolean
    ) {
        // Stops the spinner whatever arrives, including an empty list.
        historyBinding?.swipeRefreshLayout?.isRefreshing = false
        // Must be set before the models are rebuilt, since scrollIfRefreshed reads it when the
        // build finishes.
        historyController.hasBeenRefreshed = hasBeenRefreshed
        historyController.setTransactionHistory(transactions, hasMoreToLoad)
    }

    override fun observeHistoryRequests(): o_2<Unit> = loadMoreSubject.c0()

    override fun observeOrderSelection(): o_2<TransactionEntity> = transactionClickSubject.c0()

    override fun observeActiveOrders(): o_2<ActiveOrderEntity> = activeOrderClickSubject.c0()

    /**
     * Hands out transactionDetailSubject, not retrySubject.
     */
    override fun observeRetry(): o_2<Unit> = transactionDetailSubject.c0()

    /**
     * Hands out retrySubject; nothing in this class ever emits on it.
     */
    override fun observeBack(): o_2<Unit> = retrySubject.c0()

    override fun close(): o_2<Unit> = closeSubject.c0()

    /**
     * Both pull-to-refresh and page changes emit on this subject.
     */
    override fun observeCancel(): o_2<Unit> = pageSelectedSubject.c0()

    override fun showError(throwable: Throwable) {
    }

    override fun clearTransactions() {
        // Page 0 is the history view, as the pager adapter receives it first.
        binding.myordersRibViewPager.currentItem = 0
    }

    override fun showEmptyState() {
        // Page 1 is the active orders view.
        binding.myordersRibViewPager.currentItem = 1
    }

    override fun updateOrderStatus(txOrderStatus: l_2) {
        activeOrdersController.setOrderStatus(txOrderStatus)
    }

    override fun setActiveOrders(activeOrders: List<ActiveOrderEntity>) {
        activeOrdersController.setActiveOrders(activeOrders)

        activeBinding?.apply {
            swipeRefreshLayout.isRefreshing = false
            // Brings the newest active order back into view after each update.
            recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // A zero top inset leaves the earlier padding in place instead of clearing it.
        if (insets.systemWindowInsetTop != 0) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }

        return super.onApplyWindowInsets(insets)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal works only if this function reference equals the one that was added.
        historyController.removeModelBuildListener(::scrollIfRefreshed)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TransactionHistoryViewBinding.bind(this)

        val activeViewBinding = MyOrdersActiveView.inflate(binding.myordersRibViewPager).also {
            // Refresh on either page emits the same signal as a page change, so the presenter
            // reloads without knowing the source.
            it.root.onRefresh = { pageSelectedSubject.c(Unit) }
            activeBinding = it
        }

        val historyViewBinding = MyOrdersHistoryView.inflate(binding.myordersRibViewPager).also {
            it.root.onRefresh = { pageSelectedSubject.c(Unit) }
            historyBinding = it
        }

        // Order sets the page indices: history first, active orders second.
        val myOrdersPagerAdapter = TransactionHistoryPagerAdapter(historyViewBinding.root, activeViewBinding.root)

        binding.apply {
            // Called before the adapter is set, so the tabs fill in through the pager's
            // adapter-change notification.
            tabLayout.setupWithViewPager(myordersRibViewPager)
            myordersRibViewPager.adapter = myOrdersPagerAdapter
        }

        // Added before the controller is attached, so the first model build already reaches the
        // listener.
        historyController.addModelBuildListener(::scrollIfRefreshed)
        historyBinding?.root?.setController(historyController)
        activeBinding?.root?.setController(activeOrdersController)

        binding.myordersRibViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Nothing to do.
            }

            override fun onPageSelected(position: Int) {
                // Posted so the emission runs after the pager finishes its selection pass.
                post { pageSelectedSubject.c(Unit) }
            }

        })
    }

    private fun scrollIfRefreshed(diffResult: DiffResult) {
        // Clearing the flag first makes a refresh scroll to the top once, not on every later
        // build.
        if (historyController.hasBeenRefreshed) {
            historyController.hasBeenRefreshed = false
            historyBinding?.recyclerView?.scrollToPosition(0)
        }
    }

    // Asks for the next page of the transaction history
    private fun onLoadMore() {
        loadMoreSubject.c(Unit)
    }
}
