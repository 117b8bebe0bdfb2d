/*
 * Drives the landing page. When active, it registers a back-press handler and subscribes to the
 * presenter's click streams, then loads ads and, from the matching ad, the venue carousel. Data is
 * fetched on the io scheduler and rendered on the ui scheduler, and every subscription is
 * auto-disposed with this interactor. The presenter sees showLoading, then the landing page or an
 * unavailable or error state, then a venue loader followed by venues, an empty state or an error.
 * Back presses, retry clicks and browse-all clicks all end in listener.onClose.
 */
package com.lanroren.android.root.loggedin.home.landingpage

import com.brivobex.data.ads.AdsRepository
import com.brivobex.data.ads.entity.LandingPageEntity
import com.brivobex.data.carousel.CarouselRepository
import com.brivobex.data.venue.entity.VenueEntity
import com.uber.autodispose.autoDispose
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import events.AndroidEvents
import events.AndroidEventsService
import loyalty.LoyaltyStream
import scheduler.SchedulerProvider
import io.reactivex.Single
import javax.inject.Inject

class LandingPageInteractor : Interactor<LandingPageContract, LandingPagePresenter>() {

    interface Listener {
        fun onVenueSelected(venue: VenueEntity)
        fun onClose()
    }

    @Inject lateinit var presenter: LandingPageContract
    @Inject lateinit var adsRepository: AdsRepository
    @Inject lateinit var carouselRepository: CarouselRepository
    @Inject lateinit var loyaltiesStream: LoyaltyStream
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var listener: Listener
    @Inject lateinit var tag: String
    @Inject lateinit var androidEventsService: AndroidEventsService

    private val backPressListener = object : AndroidEvents.AndroidEventsListener {
        // Always consumes the back press, returning true after asking the listener to close.
        override fun onBackPressed(): Boolean {
            listener.onClose()
            return true
        }
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)
        // Registered here and removed in willResignActive, so the handler is live only while this
        // interactor is active.
        androidEventsService.addListener(backPressListener)
        presenter.retryClicks.autoDispose(this).subscribe { listener.onClose() }
        presenter.venueSelections.autoDispose(this).subscribe { venue -> listener.onVenueSelected(venue) }
        presenter.browseAllClicks.autoDispose(this).subscribe { listener.onClose() }
        loadLandingPageAds()
    }

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(backPressListener)
    }

    private fun loadLandingPageAds() {
        presenter.showLoading()
        adsRepository.getLandingPageAds()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .autoDispose(this)
            .subscribe(
                { response ->
                    val landingPageEntity = response.ads.find { it.tag == tag }
                    // The ad used is the first whose tag equals the injected tag; if none matches,
                    // the page is reported unavailable and no venues load.
                    if (landingPageEntity != null) {
                        presenter.hideLoading()
                        // The page first shows an empty venue list; venues arrive later through
                        // loadCarouselItems.
                        presenter.showLandingPage(landingPageEntity, emptyList())
                        loadCarouselItems(landingPageEntity)
                    } else {
                        presenter.showUnavailable()
                    }
                },
                { error -> presenter.showError(error.message ?: "Failed to load landing page") }
            )
    }

    private fun loadCarouselItems(landingPageEntity: LandingPageEntity) {
        presenter.showVenuesLoading()
        val requestUrl = landingPageEntity.requestUrl
        if (requestUrl != null) {
            // Both sources must succeed. Only the first loyalty emission is taken, and if the
            // stream ends without one, or either request fails, the error branch shows a message.
            val zipped = Single.zip(
                carouselRepository.getCarouselItems(requestUrl),
                loyaltiesStream.loyalties().firstOrError()
            ) { venues, loyalty -> Pair(venues, loyalty) }
            zipped
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .autoDispose(this)
                .subscribe(
                    { result ->
                        if (result.first.isNotEmpty()) {
                            presenter.showLoyalty(result.second)
                            presenter.showVenues(result.first)
                        } else {
                            // A successful but empty carousel is handled the same way as a missing
                            // request URL.
                            presenter.showEmptyState()
                        }
                    },
                    { error -> presenter.showError(error.message ?: "Failed to load venues") }
                )
        } else {
            // Without a request URL nothing is fetched, and the empty state replaces the venue
            // loader straight away.
            presenter.showEmptyState()
        }
    }
}
