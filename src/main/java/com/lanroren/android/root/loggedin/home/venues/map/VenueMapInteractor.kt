/*
 * Drives the venue map by merging device location fixes with location changes reported by the
 * presenter into one stream, loading nearby venues for each new location and showing a growing
 * list of venues. It also turns the location indicator on or off from state-change events, sets
 * header visibility when a venue or the map is clicked, and passes venue-menu clicks to the
 * listener. Every subscription goes into one CompositeDisposable, which is disposed when the
 * interactor resigns.
 */
package com.lanroren.android.root.loggedin.home.venues.map

import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import android.content.Context
import com.brivobex.data.location.LocationUpdate
import com.brivobex.data.location.UserLocationStream
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import domain.TransactionRequests
import events.AndroidEventsService
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.cast
import javax.inject.Inject
import scheduler.SchedulerProvider
import app.state2.ViewStateHolder
import timber.log.Timber
import util.isLocationEnabled

/**
 * Listens to user's location updates. Updates venues on the map accordingly.
 */
class VenueMapInteractor : Interactor<VenueMapInteractor.Presenter, VenueMapRouter>() {

    interface Listener {
        fun onNavigateToVenueMenu(venueEntity: VenueEntity)
    }

    interface Presenter {
        fun mapClicks(): Observable<Unit>

        fun locationChanges(): Observable<LocationUpdate.Location>

        fun selectVenue(venueEntity: VenueEntity)

        fun venueMenuClicks(): Observable<VenueEntity>

        fun setLocationEnabled(enabled: Boolean)

        fun showCurrentLocation(location: LocationUpdate.Location)

        fun venueClicks(): Observable<VenueEntity>

        fun showVenues(venues: List<VenueEntity>)
    }

    @Inject
    lateinit var presenter: Presenter

    @Inject
    lateinit var userLocationStream: UserLocationStream

    @Inject
    lateinit var venueRepository: VenueRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var headerVisibilityStream: ViewStateHolder

    @Inject
    lateinit var listener: Listener

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var context: Context

    private val disposables = CompositeDisposable()
    /**
     * Keeps venues from earlier loads, so pins stay on the map as the location moves. Being a set,
     * a venue that comes back again is stored once, as decided by VenueEntity equality.
     */
    private val selectedVenues = mutableSetOf<VenueEntity>()

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        androidEventsService.stateChanges()
            .subscribe {
                // The indicator is on only when the event value is true and the device location
                // setting is also on.
                presenter.setLocationEnabled(it && context.isLocationEnabled())
            }
            .addTo(disposables)
        // Each device fix is shown as the current location before the merge. distinctUntilChanged
        // skips a location equal to the one just before it. flatMap lets loads for different
        // locations overlap, and their results are applied in the order they arrive.
        userLocationStream
            .observable()
            .filter { it.isLocationUpdate() }
            .cast<LocationUpdate.Location>()
            .doOnNext(presenter::showCurrentLocation)
            .mergeWith(presenter.locationChanges())
            .distinctUntilChanged()
            .flatMap(::loadVenues)
            .subscribe()
            .addTo(disposables)
        presenter.venueClicks()
            .subscribe { venueEntity ->
                presenter.selectVenue(venueEntity)
                // Choosing a venue hides the header; a map click shows it again.
                headerVisibilityStream.publish(false)
            }
            .addTo(disposables)
        presenter.mapClicks()
            .subscribe {
                headerVisibilityStream.publish(true)
            }
            .addTo(disposables)
        presenter.venueMenuClicks()
            .subscribe(listener::onNavigateToVenueMenu)
            .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        // This also ends venue loads that are still running.
        disposables.dispose()
    }

    /**
     * Errors are logged and replaced with never(), so a failed load emits nothing and the outer
     * location stream keeps running.
     */
    private fun loadVenues(location: LocationUpdate.Location): Observable<*> =
        venueRepository
            .getNearbyVenues(TransactionRequests.Refresh, location.lat, location.long)
            .compose(schedulerProvider.applySchedulers())
            .toObservable()
            .doOnError { error -> Timber.d(error) }
            .onErrorResumeNext(Observable.never())
            .doOnNext { result ->
                // Drop the accumulated venues once the set grows past 50 entries
                if (selectedVenues.size > 50) {
                    // The check runs before adding. With 51 stored venues and 10 new ones, the set
                    // is cleared and then holds at most 10. With exactly 50 it is not cleared and
                    // can grow to 60.
                    selectedVenues.clear()
                }

                selectedVenues.addAll(result.items)
                // toList hands the presenter a snapshot that later changes to the set do not
                // affect.
                presenter.showVenues(selectedVenues.toList())
            }

    companion object {
        /**
         * Used by the filter before cast, so the cast only ever sees Location values.
         */
        private fun LocationUpdate.isLocationUpdate() = this is LocationUpdate.Location
    }
}
