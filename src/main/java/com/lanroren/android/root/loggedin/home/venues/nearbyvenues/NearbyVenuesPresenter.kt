package com.lanroren.android.root.loggedin.home.venues.nearbyvenues

import a7.o_2
import a7.w_2
import com.lanroren.android.root.loggedin.home.venues.VenueInteractor
import com.brivobex.common.PaginatedResult
import com.brivobex.common.TransactionRequests
import com.brivobex.data.location.LocationUpdate
import com.brivobex.data.location.UserLocationStream
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import d7.a_2
import interactor.BaseInteractor
import interactor.BaseView
import io.reactivex.subjects.b_2
import javax.inject.Inject
import app.core.ScrollListener
import refresh.RefreshStream
import s7.a
import scheduler.SchedulerProvider2
import timber.log.Timber

class NearbyVenuesPresenter : BaseInteractor() {

    @Inject
    lateinit var venueRepository: VenueRepository
    @Inject
    lateinit var schedulerProvider: SchedulerProvider2
    @Inject
    lateinit var userLocationStream: UserLocationStream
    @Inject
    lateinit var venuesListener: VenueInteractor
    @Inject
    lateinit var refreshStream: RefreshStream

    companion object

    @Inject
    lateinit var listener: VenueFavouriteListener
    private val disposables = a_2()

    private val initialVenues = mutableListOf<VenueEntity>()
    private val loadedVenues = mutableListOf<VenueEntity>()
    private var initialLoaded = false
    private val refreshSubject = b_2.f1<TransactionRequests>()
    private var nextPageToken: String = ""
    private var offset: Int = 0
    private var lastPageCount: Int = 0

    override fun onDestroy() {
        super.onDestroy()
        disposables.d()
    }

    override fun onAttach(view: BaseView) {
        super.onAttach(view)

        val locations = userLocationStream.observable()
            .N { it is LocationUpdate.Location }
            .n(LocationUpdate.Location::class.java)
            .r(schedulerProvider.schedulers())
            .y0()
        // Each new location restarts loading of the top and nearby venues
        val venueUpdates = locations.J0 { location ->
            LocationHolder.setLocation(location)
            resetState()
            val topVenueRequests = observeLocation()
                .C0(TransactionRequests.Refresh)
            val topVenues = topVenueRequests.X { fetchTopVenues(it) }
            // Nearby venues reload on pull-to-refresh and on paging requests pushed into
            // refreshSubject.
            val nearbyVenueRequests = o_2.i0(this.refreshSubject, observeLocation())
                .C0(TransactionRequests.Refresh)
            val nearbyVenues = nearbyVenueRequests.X { fetchNearbyVenues(location, it) }
            o_2.i0(topVenues, nearbyVenues)
        }
        // Errors reaching here only log; the subscription is released in onDestroy.
        val disposable = venueUpdates.E0({ }, { Timber.d(it) })
        disposable.a(disposables)
    }

    private fun fetchTopVenues(it: TransactionRequests.Refresh): w_2<List<VenueEntity>>? {
        val topVenues = venueRepository.getTopVenues()
        return topVenues.m(venuesListener::onSetTopVenues)
            .D { emptyList() }
    }

    private fun fetchNearbyVenues(
        location: LocationUpdate.Location,
        request: TransactionRequests
    ): w_2<PaginatedResult<VenueEntity>>? {
        val nearbyVenues = venueRepository.getNearbyVenues(
            request, location.lat,
            location.long, initialLoaded
        )
        val venuesResult = nearbyVenues.m { venuesList -> setVenueModels(venuesList) }
        // An error is reported to the listener and replaced by an empty completion, so a failed
        // page does not end the location stream.
        return venuesResult.j { throwable ->
            Timber.d(throwable)
            venuesListener.onVenuesError(throwable)
        }.B(w_2.z())
    }

    /**
     * Called both on a new location and on every refresh, so lists and the paging mode start over
     * before the next Refresh request is issued.
     */
    private fun resetState() {
        initialLoaded = false
        loadedVenues.clear()
        initialVenues.clear()
    }

    private fun observeLocation(): o_2<TransactionRequests.Refresh> {
        val refreshes = refreshStream.observable()
        // State is cleared as each refresh passes, ahead of the fetch it triggers.
        val resettingRefreshes = refreshes.I { resetState() }
        return resettingRefreshes.g0 { TransactionRequests.Refresh }
    }

    private fun setVenueModels(list: PaginatedResult<VenueEntity>) {
        // Before the first non-final page, items go to initialVenues; after it, every page is
        // appended to loadedVenues with its status overridden.
        if (initialLoaded) {
            lastPageCount = list.lastPageCount
            val loaded = loadedVenues
            // Venues loaded after the initial list are shown as closed
            loaded.addAll(list.items.map { venue ->
                venue.copy(status = "CLOSED")
            })
            offset = list.offset
        } else {
            initialVenues.addAll(list.items)
        }
        // A missing token is stored as an empty string so the token field stays non-null.
        this.nextPageToken = list.nextPageToken ?: ""

        // The first page that is not the last flips the presenter into offset paging and
        // immediately requests the next page, so the nearby list follows on without a scroll.
        if (!initialLoaded && !list.isLastPage) {
            initialLoaded = true
            refreshSubject.c(TransactionRequests.Refresh)
        }
        venuesListener.onSetVenues(
            initialVenues,
            loadedVenues,
            listener::onVenueFavourited,
            object : ScrollListener {
                override fun isLastPage(): Boolean {
                    return list.isLastPage
                }

                override fun loadMore() {

                    // Once initialLoaded is set, paging is by offset, for example offset 20 plus a
                    // last page count of 10 asks from 30; before that, the stored page token is
                    // sent instead. Both request 10 items.
                    refreshSubject.c(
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

    interface VenueFavouriteListener {

        fun onVenueFavourited(venueOnClick: VenueEntity)
    }
}
