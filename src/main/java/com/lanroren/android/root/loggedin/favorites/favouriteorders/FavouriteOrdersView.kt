/*
 * Serves as the favourite orders screen's view. User actions from the list, pull-to-refresh and
 * the delete dialog are pushed into PublishSubjects and exposed to the interactor as Observables.
 * Data and loading state coming from the interactor are forwarded to an Epoxy controller and the
 * SwipeRefreshLayout. The binding is only set in onFinishInflate, so any method that touches it
 * needs the layout to have finished inflating.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy.FavouriteOrderEpoxyController
import com.lanroren.android.util.views.LoadingOverlay
import com.lanroren.android.util.views.MessageDialog
import com.brivobex.data.order.model.FavouriteOrderEntity
import common.LoadingOptions
import app.ui.binding.FavouriteOrdersBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import core.toggleNotFocusable

class FavouriteOrdersView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), FavouriteOrdersInteractor.Presenter {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    lateinit var binding: FavouriteOrdersBinding

    /**
     * The lambdas read the subjects only when they are invoked, so they can refer to subjects
     * declared further down. Delete taps go through the confirmation dialog first, and history
     * taps surface as historyClicks.
     */
    private val controller = FavouriteOrderEpoxyController(
        orderSelectedListener = { reorderSubject.onNext(it) },
        deleteListener = ::confirmDelete,
        historyListener = { retrySubject.onNext(Unit) },
    )
    private val confirmDialog = MessageDialog(context)
    private val reorderSubject = PublishSubject.create<FavouriteOrderEntity>()
    private val deleteSubject = PublishSubject.create<FavouriteOrderEntity>()
    private val refreshSubject = PublishSubject.create<Unit>()
    private val retrySubject = PublishSubject.create<Unit>()
    /**
     * Set from outside. While it is null, setFavouriteState still toggles focus and the list but
     * shows no overlay.
     */
    var loadingOverlay: LoadingOverlay? = null


    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = FavouriteOrdersBinding.bind(this)

        // Setup SwipeRefreshLayout
        binding.swipeRefresh.apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.navy))
            setOnRefreshListener {
                refreshSubject.onNext(Unit)
            }
        }

        // Setup RecyclerView with Epoxy
        binding.recyclerView.setControllerAndBuildModels(controller)
    }

    override fun setContentVisible(isVisible: Boolean) {
        // Forwarded to the controller's history toggle rather than changing this view's own
        // visibility.
        controller.toggleViewHistory(isVisible)
    }

    override fun setSignedIn(isSignedIn: Boolean) {
        // Pull-to-refresh is disabled while signed out, and it is the only source of refresh
        // emissions.
        binding.swipeRefresh.isEnabled = isSignedIn
    }

    override fun showLoading(loadingOptions: LoadingOptions) {
        binding.swipeRefresh.isRefreshing = loadingOptions.isLoading
    }

    // Errors are intentionally not displayed by this view
    override fun showError(throwable: Throwable) {
    }

    /**
     * hide() stops callers from casting back to the subject and emitting into it.
     */
    override fun refresh(): Observable<Unit> = refreshSubject.hide()

    override fun historyClicks(): Observable<Unit> = retrySubject.hide()

    override fun favouriteOrderClicks(): Observable<FavouriteOrderEntity> = reorderSubject.hide()

    override fun removeFavouriteOrderClicks(): Observable<FavouriteOrderEntity> = deleteSubject.hide()

    override fun setFavouriteState(favouriteOrder: FavouriteOrderEntity, isReordering: Boolean) {
        // The block is posted to the view's message queue. When isReordering is true, the overlay
        // appears and toggleNotFocusable receives false. When it is false, toggleNotFocusable
        // receives true and the overlay is hidden about 300 ms later.
        post {
            // Show loading overlay during reordering
            if (isReordering) {
                loadingOverlay?.show(rootView as ViewGroup, "Reordering...")
            } else {
                postDelayed({
                    loadingOverlay?.hide()
                }, 300L)
            }

            // Disable/enable interaction
            toggleNotFocusable(!isReordering)

            // Toggle reordering state for the specific order
            controller.toggleReordering(favouriteOrder, isReordering)
        }
    }

    override fun updateFavouriteOrders(orders: List<FavouriteOrderEntity>) {
        controller.setFavouriteOrders(orders)
    }

    private fun confirmDelete(favouriteOrder: FavouriteOrderEntity) {
        // Only the primary action emits on deleteSubject, so cancelling emits nothing.
        confirmDialog.showDialog(
            "Delete from favourites?",
            "Tap the heart icon in your order history to re-add orders to your favourites.",
            "Yes",
            "Cancel",
            primaryAction = { deleteSubject.onNext(favouriteOrder) },
        )
    }

}
