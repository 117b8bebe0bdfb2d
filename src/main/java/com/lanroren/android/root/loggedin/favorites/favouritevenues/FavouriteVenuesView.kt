/*
 * Shows favourite venues in a two-column Epoxy grid with pull-to-refresh and a loading overlay.
 * Swipe gestures and the controller's two item callbacks are pushed into PublishSubjects, which
 * are exposed to the interactor as hide()-wrapped Observables. Results come back through
 * showFavourites, which stops the spinner and hands the list to the controller. binding is only
 * assigned in onFinishInflate, so methods that use it must run after inflation.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues

import io.reactivex.Observable
import core.dpToPx
import core.toggleNotFocusable
import common.LoadingOptions
import app.ui.binding.FavouriteVenuesBinding
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy.FavouriteVenueEpoxyController
import com.lanroren.android.util.views.LoadingOverlay
import com.brivobex.data.venue.entity.VenueEntity
import io.reactivex.subjects.PublishSubject

class FavouriteVenuesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FavouriteVenuesInteractor.FavouriteVenuesPresenter {

    lateinit var binding: FavouriteVenuesBinding
    /**
     * Assigned from outside; while null, loading changes only focusability.
     */
    var loadingOverlay: LoadingOverlay? = null
    /**
     * The first callback feeds venueClicks and the second feeds favouriteClicks.
     */
    private val controller = FavouriteVenueEpoxyController(
        ::emitVenueClick, ::emitFavouriteClick
    )

    /**
     * PublishSubjects don't replay, so events emitted before anyone subscribes are dropped.
     */
    private val refreshes: PublishSubject<Unit> = PublishSubject.create()
    private val venueClicks: PublishSubject<VenueEntity> = PublishSubject.create()
    private val favouriteClicks: PublishSubject<VenueEntity> = PublishSubject.create()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = FavouriteVenuesBinding.bind(this).apply {
            swipeRefresh.setColorSchemeColors(*intArrayOf(ContextCompat.getColor(swipeRefresh.context, R.color.colorPrimary)))
            swipeRefresh.setOnRefreshListener(::emitRefresh)
            recyclerView.apply {
                layoutManager = GridLayoutManager(context, 2)
                // dpToPx converts 24 dp to pixels for the spacing.
                addItemDecoration(EpoxyItemSpacingDecorator(dpToPx(24)))
                setControllerAndBuildModels(controller)
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // post queues the change on the view's UI thread, so callers may invoke this from any
        // thread.
        post {
            applyLoadingState(isLoading)
        }
    }

    override fun showError(throwable: Throwable) {
    }

    override fun showFavourites(venues: List<VenueEntity>) {
        binding.swipeRefresh.isRefreshing = false
        controller.setFavouriteVenues(venues)
    }

    override fun refresh(): Observable<Unit> = refreshes.hide()
    /**
     * Emits venues from the controller's first callback.
     */
    override fun favouriteClicks(): Observable<VenueEntity> = venueClicks.hide()
    /**
     * Emits venues from the controller's second callback.
     */
    override fun unfavouriteClicks(): Observable<VenueEntity> = favouriteClicks.hide()
    override fun setSignedIn(enabled: Boolean) {
        // While false, swipe gestures trigger no refresh emissions.
        binding.swipeRefresh.isEnabled = enabled
    }

    override fun showLoading(loadingOptions: LoadingOptions) {
    }

    private fun applyLoadingState(isLoading: Boolean) {
        if (isLoading) {
            loadingOverlay?.show(this.rootView as ViewGroup, "Please wait...")
        } else {
            // Hide the overlay with a short delay
            postDelayed({ dismissOverlay() }, 300)
        }
        // Runs immediately, unlike the 300 ms delayed overlay hide.
        toggleNotFocusable(!isLoading)
    }

    private fun dismissOverlay() {
        loadingOverlay?.hide()
    }

    private fun emitRefresh() {
        refreshes.onNext(Unit)
    }

    private fun emitVenueClick(venue: VenueEntity) {
        venueClicks.onNext(venue)
    }

    private fun emitFavouriteClick(venue: VenueEntity) {
        favouriteClicks.onNext(venue)
    }
}
