/*
 * Shows transaction history as a two-page pager, one page for order history and one for active
 * orders, and turns user actions into RxJava streams for the fragment. onFinishInflate inflates
 * both pages, installs the pager adapter and tabs, and gives each page its Epoxy controller.
 * Pull-to-refresh on either page and every page selection all emit on one subject, exposed as
 * refreshRequests. Results come back through showTransactionHistory, showActiveOrders and
 * updateActiveOrderStatus, which feed the controllers and stop the spinners. After a refreshed
 * history build, a model-build listener scrolls the history list to the top once.
 */
package com.lanroren.android.root.loggedin.transactionhistory

import io.reactivex.Observable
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
import io.reactivex.subjects.PublishSubject
import app.orders.pager.MyOrdersPagerAdapter as TransactionHistoryPagerAdapter
import com.brivobex.data.order.model.OrderStatus

class TransactionHistoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : InsetAwareConstraintLayout(context, attrs, defStyle),
        TransactionHistoryFragment.TransactionHistoryPresenter {

    lateinit var binding: TransactionHistoryViewBinding
    /**
     * Null until onFinishInflate. Callers use safe calls, so an update before then changes the
     * controller only and skips the spinner and scroll.
     */
    private var activeBinding: MyOrdersActiveViewBinding? = null
    private var historyBinding: MyOrdersHistoryViewBinding? = null
    private val appComponent = ComponentFactory.createActionDialog(context)
    private val fullScreenHelper = MessageDialog(context)

    /**
     * These lambdas use subjects declared further down. That works because they read the
     * properties only when a click happens, after construction has finished.
     */
    private val historyController = TransactionHistoryEpoxyController(::onLoadMore, { transactionClickSubject.onNext(it) })
    private val activeOrdersController = ActiveOrdersEpoxyController({ activeOrderClickSubject.onNext(it) })
    /**
     * PublishSubject emits only to current subscribers, so any event sent before the fragment
     * subscribes is lost. The streams below expose each subject through hide(), so subscribers
     * cannot push events into it.
     */
    private val closeSubject = PublishSubject.create<Unit>()
    private val pageSelectedSubject = PublishSubject.create<Unit>()
    private val loadMoreSubject = PublishSubject.create<Unit>()
    private val transactionClickSubject = PublishSubject.create<TransactionEntity>()
    private val activeOrderClickSubject = PublishSubject.create<ActiveOrderEntity>()
    private val transactionDetailSubject = PublishSubject.create<Unit>()
    private val retrySubject = PublishSubject.create<Unit>()

    override fun showTransactionHistory(
            transactions: List<TransactionEntity>,
            hasMoreToLoad: Boolean,
            hasBeenRefreshed: Boolean
    ) {
        historyBinding?.swipeRefreshLayout?.isRefreshing = false
        // The flag is set before the data, so the model build that the data triggers sees it in
        // scrollIfRefreshed.
        historyController.hasBeenRefreshed = hasBeenRefreshed
        historyController.setTransactionHistory(transactions, hasMoreToLoad)
    }

    override fun loadMoreRequests(): Observable<Unit> = loadMoreSubject.hide()

    override fun transactionClicks(): Observable<TransactionEntity> = transactionClickSubject.hide()

    override fun activeOrderClicks(): Observable<ActiveOrderEntity> = activeOrderClickSubject.hide()

    override fun historyDetailsClicks(): Observable<Unit> = transactionDetailSubject.hide()

    override fun infoClicks(): Observable<Unit> = retrySubject.hide()

    override fun close(): Observable<Unit> = closeSubject.hide()

    /**
     * Fed by both pages' pull-to-refresh callbacks and by every page selection in onFinishInflate.
     */
    override fun refreshRequests(): Observable<Unit> = pageSelectedSubject.hide()

    override fun showError(throwable: Throwable) {
    }

    override fun showInfo() {
        // The page indexes follow the order in which the adapter was given the two roots in
        // onFinishInflate.
        binding.myordersRibViewPager.currentItem = 0
    }

    override fun showHistoryDetails() {
        binding.myordersRibViewPager.currentItem = 1
    }

    override fun updateActiveOrderStatus(txOrderStatus: Pair<ActiveOrderEntity, OrderStatus>) {
        activeOrdersController.setOrderStatus(txOrderStatus)
    }

    override fun showActiveOrders(activeOrders: List<ActiveOrderEntity>) {
        activeOrdersController.setActiveOrders(activeOrders)

        activeBinding?.apply {
            swipeRefreshLayout.isRefreshing = false
            // Each active-orders update stops that page's spinner and scrolls its list back to the
            // first item.
            recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Only a non-zero top inset changes the padding, and the other three sides are set to 0.
        // For example, an inset of 63 px gives padding (0, 63, 0, 0). An inset of 0 leaves the
        // previous padding in place.
        if (insets.systemWindowInsetTop != 0) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }

        return super.onApplyWindowInsets(insets)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Matches the addModelBuildListener call in onFinishInflate.
        historyController.removeModelBuildListener(::scrollIfRefreshed)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TransactionHistoryViewBinding.bind(this)

        // Inflated with the pager as parent, for layout params only. The pager adapter receives
        // the roots.
        val activeViewBinding = MyOrdersActiveView.inflate(binding.myordersRibViewPager).also {
            it.root.onRefresh = { pageSelectedSubject.onNext(Unit) }
            activeBinding = it
        }

        val historyViewBinding = MyOrdersHistoryView.inflate(binding.myordersRibViewPager).also {
            it.root.onRefresh = { pageSelectedSubject.onNext(Unit) }
            historyBinding = it
        }

        // The history root is passed first and the active root second.
        val myOrdersPagerAdapter = TransactionHistoryPagerAdapter(historyViewBinding.root, activeViewBinding.root)

        binding.apply {
            tabLayout.setupWithViewPager(myordersRibViewPager)
            myordersRibViewPager.adapter = myOrdersPagerAdapter
        }

        // The listener is registered before setController starts the first build, so that build is
        // seen as well.
        historyController.addModelBuildListener(::scrollIfRefreshed)
        historyBinding?.root?.setController(historyController)
        activeBinding?.root?.setController(activeOrdersController)

        binding.myordersRibViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Nothing to do.
            }

            override fun onPageSelected(position: Int) {
                // Posting sends the refresh request on a later main-thread message, after the
                // pager has finished handling the selection.
                post { pageSelectedSubject.onNext(Unit) }
            }

        })
    }

    private fun scrollIfRefreshed(diffResult: DiffResult) {
        // The flag is cleared on the first build after a refresh. So a refresh scrolls to position
        // 0 once, while later builds, such as one after load more, keep the scroll position.
        if (historyController.hasBeenRefreshed) {
            historyController.hasBeenRefreshed = false
            historyBinding?.recyclerView?.scrollToPosition(0)
        }
    }

    // Asks for the next page of the transaction history
    private fun onLoadMore() {
        // The history controller calls this when it needs the next page, and the fragment receives
        // it through loadMoreRequests.
        loadMoreSubject.onNext(Unit)
    }
}
