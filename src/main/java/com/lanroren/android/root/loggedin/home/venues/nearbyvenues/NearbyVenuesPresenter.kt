/*
 * Loads top venues and paged nearby venues for the user's current location and hands them to
 * VenueInteractor. didBecomeActive subscribes to location updates. Each location switches to fresh
 * streams: top venues reload on every refreshStream emission, and nearby venues reload on refresh
 * or on requests pushed into refreshSubject. Nearby results go through setVenueModels, which
 * splits them into an initial list and a later list, stores the cursor and offset, and builds the
 * scroll listener whose loadMore sends the next request back into refreshSubject. The venue lists
 * and initialLoaded are mutable fields that are cleared for each new location and each refresh.
 */
package com.lanroren.android.root.loggedin.home.venues.nearbyvenues

import io.reactivex.Observable
import io.reactivex.Single
import com.lanroren.android.root.loggedin.home.venues.VenueInteractor
import domain.TransactionHistory as PaginatedResult
import domain.TransactionRequests
import com.brivobex.data.location.LocationUpdate
import com.brivobex.data.location.UserLocationStream
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import io.reactivex.disposables.CompositeDisposable
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import app.core.ScrollListener
import refresh.RefreshStream
import io.reactivex.rxkotlin.addTo
import scheduler.SchedulerProvider
import timber.log.Timber
import com.uber.rib.core.EmptyPresenter

class NearbyVenuesPresenter : Interactor<EmptyPresenter, NearbyVenuesRouter>() {

    @Inject
    lateinit var venueRepository: VenueRepository
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var userLocationStream: UserLocationStream
    @Inject
    lateinit var venuesListener: VenueInteractor
    @Inject
    lateinit var refreshStream: RefreshStream

    companion object

    @Inject
    lateinit var listener: VenueFavouriteListener
    private val disposables = CompositeDisposable()

    /**
     * Holds items from nearby responses that arrive while initialLoaded is false.
     */
    private val initialVenues = mutableListOf<VenueEntity>()
    private val loadedVenues = mutableListOf<VenueEntity>()
    /**
     * Stays false until a first-phase response reports hasNext. It also picks the paging mode in
     * loadMore and is passed to the repository with each request.
     */
    private var initialLoaded = false
    /**
     * Carries follow-up and paging requests into the nearby venue stream; emissions only matter
     * while a location subscription is active.
     */
    private val refreshSubject = PublishSubject.create<TransactionRequests>()
    private var nextPageToken: String = ""
    private var offset: Int = 0
    private var lastPageCount: Int = 0

    override fun willResignActive() {
        super.willResignActive()
        disposables.dispose()
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)

        val locations = userLocationStream.observable()
            .filter { it is LocationUpdate.Location }
            .cast(LocationUpdate.Location::class.java)
            .compose(schedulerProvider.applySchedulers())
            .share()
        // Each new location restarts loading of the top and nearby venues
        val venueUpdates = locations.switchMap { location ->
            NearbyLocationHolder.setLocation(location)
            // Clears both lists before the new location's first fetch, so venues from the previous
            // location are not mixed in.
            resetState()
            val topVenueRequests = observeLocation()
                .startWith(TransactionRequests.Refresh)
            val topVenues = topVenueRequests.flatMapSingle { fetchTopVenues(it) }
            // Nearby venues reload on pull-to-refresh and on paging requests pushed into
            // refreshSubject; a newer request replaces one still loading.
            val nearbyVenueRequests = Observable.merge(this.refreshSubject, observeLocation())
                .startWith(TransactionRequests.Refresh)
            val nearbyVenues = nearbyVenueRequests.switchMapSingle { fetchNearbyVenues(location, it) }
            Observable.merge(topVenues, nearbyVenues)
        }
        val disposable = venueUpdates.subscribe({ }, { Timber.d(it) })
        disposable.addTo(disposables)
    }

    /**
     * Errors become an empty list so flatMapSingle does not end the merged stream; onSetTopVenues
     * runs only on success.
     */
    private fun fetchTopVenues(it: TransactionRequests.Refresh): Single<List<VenueEntity>>? {
        val topVenues = venueRepository.getTopVenues()
        return topVenues.doOnSuccess(venuesListener::onSetTopVenues)
            .onErrorReturn { emptyList() }
    }

    private fun fetchNearbyVenues(
        location: LocationUpdate.Location,
        request: TransactionRequests
    ): Single<PaginatedResult<VenueEntity>>? {
        val nearbyVenues = venueRepository.getNearbyVenues(
            request, location.lat,
            location.long, initialLoaded
        )
        // Switches to the ui scheduler, so setVenueModels and the listener callbacks run there.
        val venuesResult = nearbyVenues.observeOn(schedulerProvider.ui()).doOnSuccess { venuesList -> setVenueModels(venuesList) }
        // After logging and reporting, the error is replaced by a Single that never emits.
        // switchMapSingle then stays alive, and the next request replaces the stalled one.
        return venuesResult.doOnError { throwable ->
            Timber.d(throwable)
            venuesListener.onVenuesError(throwable)
        }.onErrorResumeNext(Single.never())
    }

    private fun resetState() {
        initialLoaded = false
        loadedVenues.clear()
        initialVenues.clear()
    }

    private fun observeLocation(): Observable<TransactionRequests.Refresh> {
        val refreshes = refreshStream.observable()
        // Each refresh empties the lists, because the Refresh that follows reloads from the start.
        val resettingRefreshes = refreshes.doOnNext { resetState() }
        return resettingRefreshes.map { TransactionRequests.Refresh }
    }

    private fun setVenueModels(list: PaginatedResult<VenueEntity>) {
        if (initialLoaded) {
            lastPageCount = list.count
            val loaded = loadedVenues
            // Venues loaded after the initial list are shown as closed
            loaded.addAll(list.items.map { venue ->
                venue.copy(status = "CLOSED")
            })
            // offset and lastPageCount from the latest later-phase page set the start of the next
            // offset request.
            offset = list.offset
        } else {
            initialVenues.addAll(list.items)
        }
        this.nextPageToken = list.nextCursor ?: ""

        // Example: the first response has hasNext true. initialLoaded flips, and a Refresh is
        // pushed at once, so a second fetch runs with initialLoaded true and its items land in
        // loadedVenues.
        if (!initialLoaded && list.hasNext) {
            initialLoaded = true
            refreshSubject.onNext(TransactionRequests.Refresh)
        }
        venuesListener.onSetVenues(
            initialVenues,
            loadedVenues,
            listener::onVenueFavourited,
            object : ScrollListener {
                override fun isLastPage(): Boolean {
                    return !list.hasNext
                }

                override fun loadMore() {

                    // Example: offset 20 with lastPageCount 10 requests offset 30, limit 10.
                    // Before the switch, the cursor from the last response is sent instead, or an
                    // empty string if the response had none.
                    refreshSubject.onNext(
                        if (initialLoaded) TransactionRequests.TransactionHistoryRequest(
                            offset = offset + lastPageCount,
                            limit = 10
                        ) else TransactionRequests.TransactionHistoryRequest(
                            nextPageToken = nextPageToken,
                            limit = 10
                        )
                    )
                }
            }
        )
    }

    /**
     * Receives favourite taps; setVenueModels passes its method to onSetVenues as a callback.
     */
    interface VenueFavouriteListener {

        fun onVenueFavourited(venueOnClick: VenueEntity)
    }
}
