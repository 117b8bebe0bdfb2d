/*
 * Drives the venue info screen. On activation it gives the injected venue to the presenter,
 * subscribes to the loyalty stream to choose a loyalty for that venue, and routes back, address
 * and phone clicks to the listener, the map and the dialer. Every subscription goes into one
 * CompositeDisposable that willResignActive clears. The system back listener is added on
 * activation and removed on resignation, so it works only while the interactor is active.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.venue.entity.VenueEntity
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import io.reactivex.disposables.CompositeDisposable
import events.AndroidEvents
import events.AndroidEventsService
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import io.reactivex.Observable
import loyalty.LoyaltyStream

class VenueInfoInteractor : Interactor<VenueInfoInteractor.Presenter, VenueInfoPresenter>() {

    @Inject
    lateinit var presenter: Presenter

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var venue: VenueEntity

    @Inject
    lateinit var loyaltyStream: LoyaltyStream

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var listener: Listener

    /**
     * Cleared rather than disposed in willResignActive, so it can take new subscriptions when the
     * interactor becomes active again.
     */
    private val disposables = CompositeDisposable()

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)

        androidEventsService.addListener(this.androidEventsListener)

        // Each emitted list picks the loyalty again and pushes it to the presenter, so setLoyalty
        // can run many times, with null included.
        loyaltyStream.loyalties()
            .subscribe(this::selectLoyalty)
            .addTo(disposables)

        presenter.setVenue(this.venue)

        presenter.backClicks()
            .subscribe(this::notifyListener)
            .addTo(disposables)

        presenter.addressClicks()
            .subscribe(this::presentVenue)
            .addTo(disposables)

        presenter.phoneClicks()
            .subscribe(this::dialVenue)
            .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()

        disposables.clear()

        androidEventsService.removeListener(this.androidEventsListener)
    }

    /**
     * Takes the first loyalty whose venueId matches this venue, e.g. venueIds [7, 3] with venue.id
     * 3 gives the second entry. With no match it falls back to the venue's first loyalty
     * promotion, and to null when promotions are null or empty.
     */
    private fun selectLoyalty(loyalties: List<LoyaltyEntity>) {
        val loyalty = loyalties.firstOrNull { it.venueId == this.venue.id }
            ?: venue.loyaltyPromotions?.firstOrNull()?.toLoyaltyEntity()
        presenter.setLoyalty(loyalty)
    }

    private val androidEventsListener = object : AndroidEvents.AndroidEventsListener {

        // Takes the same onBack path as the on-screen back button and returns true to mark the
        // system back press as handled.
        override fun onBackPressed(): Boolean {
            listener.onBack()
            return true
        }
    }

    private fun notifyListener(s: Unit) {
        listener.onBack()
    }

    private fun presentVenue(s: Unit) {
        presenter.openMap(venue)
    }

    private fun dialVenue(s: Unit) {
        dialPhone(venue)
    }

    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the venue's number filled in and does not
     * place the call.
     */
    private fun dialPhone(venue: VenueEntity) {
        val dialIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.fromParts("tel", venue.phone, null)
        )

        context.startActivity(dialIntent)
    }

    /**
     * Presenter contract.
     */
    interface Presenter {

        fun backClicks(): Observable<Unit>

        fun setVenue(venue: VenueEntity)

        fun openMap(venue: VenueEntity)

        fun addressClicks(): Observable<Unit>

        fun setLoyalty(loyalty: LoyaltyEntity?)

        fun phoneClicks(): Observable<Unit>
    }

    /**
     * Receives onBack from both the view's back clicks and the system back press.
     */
    interface Listener {

        fun onBack()
    }
}
