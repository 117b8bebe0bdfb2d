/*
 * Runs a search screen as a RIB interactor: while active it shows the user's location, turns each
 * non-blank keyword from the presenter into two paged venue searches, and routes venue taps to the
 * venue menu. Keywords arrive through presenter.keywordChanges() and go through switchMap, so each
 * new keyword drops the previous search and its load-more requests. The venue search and the
 * by-menu search each keep their own list and page counters. Trend and cuisine names are shown and
 * also collected as suggestions for keyword filtering. Every subscription joins one
 * CompositeDisposable, which is filled in didBecomeActive and cleared in willResignActive.
 */
package com.lanroren.android.root.loggedin.home.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.uber.rib.core.Interactor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.cuisine.CuisineEntity
import com.brivobex.data.location.LocationUpdate
import com.brivobex.data.location.UserLocationStream
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.trend.entity.TrendEntity
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import domain.TransactionHistory
import domain.TransactionRequests.TransactionHistoryRequest
import com.lanroren.android.root.loggedin.home.search.SearchListener as SearchQueryListener
import com.lanroren.android.root.loggedin.home.search.VenueMenuPresenter as SearchRouter
import cuisine.CuisineStream
import events.AndroidEvents
import events.AndroidEventsService
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Named
import scheduler.SchedulerProvider
import timber.log.Timber
import trend.TrendStream

class SearchFragment :
    Interactor<SearchFragment.SearchPresenter, SearchRouter>(), SearchQueryListener {

    /**
     * The Observable methods are user input that this interactor subscribes to, and the show and
     * set methods are the output it drives.
     */
    interface SearchPresenter {
        fun showCurrentLocation(userCurrentLocation: LocationUpdate.Location)

        fun keywordChanges(): Observable<String>

        fun showDefaultState()

        fun setKeyword(keyword: String, isMenu: Boolean)

        fun locationClicks(): Observable<String>

        fun loadMoreVenuesByMenu(): Observable<Unit>

        fun showTrends(mostRecent: List<TrendEntity>)

        fun showKeywords(keywords: List<String>)

        fun cancel(): Observable<Unit>

        fun showCuisines(cuisines: List<CuisineEntity>)

        fun loadMoreVenues(): Observable<Unit>

        fun showVenuesByMenu(venues: List<VenueEntity>, hasMore: Boolean)

        fun showVenues(venues: List<VenueEntity>, hasMore: Boolean)

        fun venue(): Observable<VenueEntity>
    }

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var listener: SearchListener

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var trendStream: TrendStream

    @Inject
    lateinit var cuisineStream: CuisineStream

    @Inject
    @field:Named("keyword")
    lateinit var keyword: String

    @Inject
    lateinit var venueRepository: VenueRepository

    @Inject
    lateinit var userLocationStream: UserLocationStream

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * venuePage and venueCount hold the offset and count from the last venue page; the next
     * load-more request starts at their sum.
     */
    private var venuePage = 0

    private var venueCount = 0

    /**
     * Collects the venues from every page of the current keyword, so showVenues always gets the
     * whole list so far.
     */
    private val venues = mutableListOf<VenueEntity>()

    private var menuPage = 0

    private var menuCount = 0

    private val venuesByMenu = mutableListOf<VenueEntity>()

    /**
     * A set, so a name found in both trends and cuisines is kept once; willResignActive does not
     * clear it.
     */
    private val keywords = mutableSetOf<String>()

    private val disposables = CompositeDisposable()

    /**
     * Logs the back tap and tells the listener before returning true.
     */
    private val androidEventsListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            trackBackTap()

            return true
        }
    }

    /**
     * Subscriptions must be made on every activation because willResignActive clears them all.
     */
    override fun didBecomeActive(view: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(view)

        androidEventsService.addListener(androidEventsListener)

        // Only Location updates reach the presenter; other LocationUpdate types are dropped.
        userLocationStream.observable()
            .filter { it is LocationUpdate.Location }
            .ofType(LocationUpdate.Location::class.java)
            .subscribe { presenter.showCurrentLocation(it) }
            .addTo(disposables)

        // Blank keywords are ignored. Suggestions are filtered first, then switchMap disposes of
        // any earlier keyword's search before starting the new one.
        presenter.keywordChanges()
            .filter { it.isNotBlank() }
            .doOnNext { filterKeywords(it) }
            .switchMap { keyword -> searchKeyword(keyword) }
            .subscribe()
            .addTo(disposables)

        // The keyword subscription above is already active when this runs.
        if (keyword.isBlank()) {
            presenter.showDefaultState()
        } else {
            presenter.setKeyword(keyword, false)
        }

        // Each trend list is shown first and then reduced to its names for the suggestion set.
        val trends = trendStream.observable()
            .doOnNext { mostRecent -> presenter.showTrends(mostRecent) }
            .map { trends -> trends.map { trend -> trend.name } }

        val cuisines = cuisineStream.observable()
            .doOnNext { cuisines -> presenter.showCuisines(cuisines) }
            .map { cuisines -> cuisines.map { cuisine -> cuisine.name } }

        // Both name streams feed one set, so their order of arrival does not matter.
        Observable.merge(trends, cuisines)
            .subscribe { addKeywords(it) }
            .addTo(disposables)

        presenter.cancel()
            .subscribe { onCancel(it) }
            .addTo(disposables)

        (presenter).venue()
            .subscribe { getRouter().showVenueMenu(it) }
            .addTo(disposables)

        presenter.locationClicks()
            .subscribe { onLocationChanged(it) }
            .addTo(disposables)
    }

    private fun onLocationChanged(location: String) {
        val bundle = Bundle()
        bundle.putString(PARAM_NAME, location)

        firebaseAnalytics.logEvent(EVENT_LOCATION_CHANGE, bundle)

        listener.onLocationSet()
    }

    /**
     * clear(), unlike dispose(), leaves the CompositeDisposable usable for the next
     * didBecomeActive.
     */
    override fun willResignActive() {
        super.willResignActive()

        androidEventsService.removeListener(androidEventsListener)

        disposables.clear()
    }

    /**
     * Uses isMenu false, the same as the initial keyword in didBecomeActive.
     */
    override fun search(query: String) {
        presenter.setKeyword(query, false)
    }

    /**
     * Runs the two searches side by side, and the search term is logged once for each page either
     * one returns, load-more pages included.
     */
    private fun searchKeyword(keyword: String): ObservableSource<TransactionHistory<VenueEntity>> {
        return Observable.merge(searchVenues(keyword), searchVenuesByMenu(keyword))
            .doOnNext { onKeywordSelected(keyword, it) }
    }

    /**
     * The list is cleared when switchMap calls this for a new keyword, before any page of that
     * keyword arrives.
     */
    private fun searchVenues(keyword: String): Observable<TransactionHistory<VenueEntity>> {
        venues.clear()

        // The first request is built by create(3), and each later one comes from loadMoreVenues.
        // An error is logged and ends only this stream, so the by-menu search goes on, and later
        // page results are handled on the UI scheduler.
        return Observable.just(TransactionHistoryRequest.create(3))
            .mergeWith(createVenuePageRequests())
            .flatMapSingle { findVenues2(keyword, it) }
            .subscribeOn(schedulerProvider.io())
            .doOnError { acceptVenueError(it) }
            .onErrorResumeNext(Observable.empty<TransactionHistory<VenueEntity>>())
            .observeOn(schedulerProvider.ui())
            .doOnNext { setVenues(it) }
    }

    private fun createVenuePageRequests(): Observable<TransactionHistoryRequest> {
        return (presenter).loadMoreVenues()
            .map { toVenuePageRequest(it) }
    }

    /**
     * Example: after a page with offset 0 and count 3, this yields TransactionHistoryRequest(3,
     * 5).
     */
    private fun toVenuePageRequest(it: Unit): TransactionHistoryRequest {
        return TransactionHistoryRequest(venuePage + venueCount, 5)
    }

    /**
     * Only hands the request and keyword to the repository.
     */
    private fun findVenues2(
        keyword: String,
        it: TransactionHistoryRequest
    ): Single<TransactionHistory<VenueEntity>> {
        return venueRepository.findVenues(it, keyword)
    }

    /**
     * Works like searchVenues, but both the first page and later pages use 10 as the second
     * argument.
     */
    private fun searchVenuesByMenu(keyword: String): Observable<TransactionHistory<VenueEntity>> {
        venuesByMenu.clear()

        return Observable.just(TransactionHistoryRequest.create(10))
            .mergeWith(createMenuPageRequests())
            .flatMapSingle { findVenuesByMenuPage(keyword, it) }
            .subscribeOn(schedulerProvider.io())
            .doOnError { acceptVenuesByMenuError(it) }
            .onErrorResumeNext(Observable.empty<TransactionHistory<VenueEntity>>())
            .observeOn(schedulerProvider.ui())
            .doOnNext { setVenuesByMenu(it) }
    }

    private fun createMenuPageRequests():
            Observable<TransactionHistoryRequest> {
        return (presenter).loadMoreVenuesByMenu()
            .map { toMenuPageRequest(it) }
    }

    /**
     * Example: after a page with offset 10 and count 10, this yields TransactionHistoryRequest(20,
     * 10).
     */
    private fun toMenuPageRequest(it: Unit): TransactionHistoryRequest {
        return TransactionHistoryRequest(
            menuPage + menuCount,
            10
        )
    }

    private fun findVenuesByMenuPage(
        keyword: String,
        it: TransactionHistoryRequest
    ): Single<TransactionHistory<VenueEntity>> {
        return venueRepository.findVenuesByMenu(it, keyword)
    }

    private fun acceptVenueError(it: Throwable) {
        Timber.d(it)
    }

    /**
     * Example: a first reply of 2 items gives size 2 and count 2, so more is false; a first reply
     * of 3 gives true.
     */
    private fun setVenues(it: TransactionHistory<VenueEntity>) {
        venues.addAll(it.items)
        venuePage = it.offset
        venueCount = it.count
        // A full page, or any results on the first page of three, means more may follow
        presenter.showVenues(venues, venueCount == 5 || (venues.size == 3 && venueCount > 0))
    }

    /**
     * More is shown only when the last page held exactly 10 items.
     */
    private fun setVenuesByMenu(it: TransactionHistory<VenueEntity>) {
        venuesByMenu.addAll(it.items)
        menuPage = it.offset
        menuCount = it.count
        presenter.showVenuesByMenu(venuesByMenu, menuCount == 10)
    }

    private fun trackSearchTerm(keyword: String) {
        val bundle = Bundle()
        bundle.putString(PARAM_SEARCH_TERM, keyword)

        firebaseAnalytics.logEvent(EVENT_VIEW_SEARCH_RESULTS, bundle)
    }

    private fun acceptVenuesByMenuError(it: Throwable) {
        Timber.d(it)
    }

    private fun addKeywords(list: List<String>) {
        keywords.addAll(list)
    }

    /**
     * Matches by substring, ignoring case, so typing "pi" keeps "Pizza"; an empty suggestion set
     * shows an empty list.
     */
    private fun filterKeywords(keyword: String) {
        keywords
            .filter { it.contains(keyword, ignoreCase = true) }
            .let { presenter.showKeywords(it) }
    }

    private fun onCancel(it: Unit) {
        trackBackTap()
    }

    /**
     * Shared by the hardware back handler and the presenter's cancel stream, so both log the same
     * event.
     */
    private fun trackBackTap() {
        firebaseAnalytics.logEvent(EVENT_TAP_SEARCH_BACK, null)

        listener.onBack()
    }

    /**
     * The page result is not used; only the keyword is logged.
     */
    private fun onKeywordSelected(keyword: String, it: TransactionHistory<VenueEntity>) {
        trackSearchTerm(keyword)
    }

    interface SearchListener {
        fun onBack()

        fun onLocationSet()
    }

    /**
     * Passed to the venue menu; both back and group order lead the user back through this
     * interactor's listener or router.
     */
    inner class VenueMenuCallbacks : VenueMenuFragment.VenueMenuListener {
        override fun onBack(isFromActiveOrderButton: Boolean, order: GroupOrderEntity?) {
            listener.onBack()
        }

        // False, unlike this fragment's own back handler, which returns true.
        override fun handleBackPress(): Boolean = false

        override fun onFavouriteOrder(favouriteOrderEntity: FavouriteOrderEntity) { }

        /**
         * Hides the menu at once, then reopens it for the order's vendor 1000 ms later on the main
         * thread; a null entity opens nothing.
         */
        fun onGroupOrder(success: Boolean, entity: GroupOrderEntity?) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ openVenue(entity) }, 1000L)

            getRouter().hideVenueMenu()
        }

        /**
         * Builds a VenueEntity from only the vendor id.
         */
        private fun openVenue(entity: GroupOrderEntity?) {
            entity?.let {
                getRouter().showVenueMenu(
                    VenueEntity(id = it.vendorId)
                )
            }
        }
    }

    /**
     * Analytics event names and bundle keys sent to FirebaseAnalytics.
     */
    companion object {
        private const val PARAM_NAME = "location"

        private const val EVENT_LOCATION_CHANGE = "tap_location_change"

        private const val PARAM_SEARCH_TERM = "search_term"

        private const val EVENT_VIEW_SEARCH_RESULTS = "view_search_results"

        private const val EVENT_TAP_SEARCH_BACK = "tap_search_back"
    }
}
