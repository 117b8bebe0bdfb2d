/*
 * Drives a favourite-venues screen. It keeps a local list of favourite venues and reloads it from
 * VenueRepository whenever the user status becomes logged in or the presenter asks for a refresh.
 * As venues arrive on favouritesStream, it toggles them in the list and updates the screen and the
 * stream before the server call, undoing the change if that call fails. Tapping a venue fetches
 * the full venue and asks the router to open its menu, and VenueMenuListenerImpl closes or reopens
 * that menu. All subscriptions share one CompositeDisposable, which is cleared when the interactor
 * resigns.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues

import com.uber.rib.core.Interactor
import common.AddDeliveryAddressView2
import common.LoadingOptions
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.Single
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import favourites.FavouritesStream
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import userstatus.UserStatus
import userstatus.UserStatusStream
import login.LoginRequest
import login.LoginRequestStream
import scheduler.SchedulerProvider
import timber.log.Timber
import javax.inject.Inject

class FavouriteVenuesInteractor : Interactor<FavouriteVenuesInteractor.FavouriteVenuesPresenter, FavouriteVenuesRouter>() {

    companion object

    interface VenuesListener {
        fun onClose()
    }

    interface FavouriteVenuesPresenter : AddDeliveryAddressView2 {
        fun setSignedIn(isSignedIn: Boolean)
        fun setLoading(isLoading: Boolean)
        fun refresh(): Observable<Unit>
        fun favouriteClicks(): Observable<VenueEntity>
        fun unfavouriteClicks(): Observable<VenueEntity>
        fun showFavourites(venues: List<VenueEntity>)
    }

    @Inject
    lateinit var presenter: FavouriteVenuesPresenter

    @Inject
    lateinit var listener: VenuesListener

    @Inject
    lateinit var venueRepository: VenueRepository

    @Inject
    lateinit var userStatusStream: UserStatusStream

    @Inject
    lateinit var favouritesStream: FavouritesStream

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var loginRequestStream: LoginRequestStream

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Latest value from userStatusStream, set in onUserStatusChanged. ensureSignedIn and
     * isSignedInPredicate read it, so it must be assigned before a venue arrives on
     * favouritesStream.
     */
    lateinit var userStatus: UserStatus

    /**
     * Local copy of the favourites. toggleFavourite edits it optimistically, rollbackFavourite and
     * restoreFavourite undo those edits, and reloadAfterClear and a logout empty it.
     */
    private val favourites: MutableList<VenueEntity> = mutableListOf()
    private val disposables = CompositeDisposable()

    override fun didBecomeActive(buildView: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(buildView)

        // doOnEach sees every notification, so a venue sent while logged out triggers a login
        // request, and the filter then drops it instead of toggling it.
        favouritesStream.observable()
            .doOnEach { ensureSignedIn(it) }
            .filter { isSignedInPredicate(it) }
            .flatMap { toggleFavourite(it) }
            .subscribe()
            .addTo(disposables)

        // Each logged-in status and each refresh becomes a Unit trigger. switchMapSingle drops any
        // load still running when a new trigger comes, so only the latest reload applies its
        // result. Logged-out statuses still reach onUserStatusChanged before the filter.
        userStatusStream.observable()
            .doOnNext { onUserStatusChanged(it) }
            .filter { isSignedIn(it) }
            .map { ignoreUserStatus(it) }
            .mergeWith(presenter.refresh())
            .switchMapSingle { reloadAfterClear(it) }
            .subscribe()
            .addTo(disposables)

        val presenter = this.presenter
        presenter.favouriteClicks()
            .subscribe { venue -> favouriteVenueClick(presenter, venue) }
            .addTo(disposables)

        presenter.unfavouriteClicks()
            .subscribe { recordUnfavourite(it) }
            .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        // Using clear rather than dispose keeps the CompositeDisposable usable, so didBecomeActive
        // can add new subscriptions when the interactor becomes active again.
        disposables.clear()
    }

    private fun favouriteVenueClick(presenter: FavouriteVenuesPresenter, venue: VenueEntity) {
        presenter.setLoading(true)
        val bundle = Bundle()
        bundle.putString("venue_id", venue.id.toString())
        firebaseAnalytics.logEvent("tap_favourite_venue", bundle)

        // Fetches the full venue before opening its menu. The loading flag set above is reset on
        // success in showVenueMenu and on error below.
        venueRepository.getVenue(venue.id)
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { showVenueMenu(presenter, it) },
                {
                    Timber.d(it)
                    presenter.setLoading(false)
                    presenter.showError(it)
                }
            )
            .addTo(disposables)
    }

    private fun showVenueMenu(presenter: FavouriteVenuesPresenter, venue: VenueEntity) {
        presenter.setLoading(false)
        router.showVenue(venue)
    }

    private fun recordUnfavourite(venue: VenueEntity) {
        val bundle = Bundle()
        bundle.putString("venue_id", venue.id.toString())
        firebaseAnalytics.logEvent("tap_unfavourite_venue", bundle)
        // The list is changed only in toggleFavourite, which is driven by
        // favouritesStream.observable(). This method only logs the tap and passes the venue to
        // favouritesStream.favouriteVenue.
        favouritesStream.favouriteVenue(venue)
    }

    private fun toggleFavourite(venue: VenueEntity): Observable<Unit> {
        val bundle = Bundle()
        bundle.putString("venue_id", venue.id.toString())

        // Membership is checked by id, so a different instance of a stored venue still toggles.
        // For example, with stored ids [3, 7], venue 7 is removed and unfavourited, while venue 9
        // is appended and favourited.
        return (if (favourites.map { it.id }.contains(venue.id)) {
            val v = favourites.first { it.id == venue.id }
            favourites.remove(v)
            firebaseAnalytics.logEvent("unfavourite_venue", bundle)
            unfavourite(venue)
        } else {
            firebaseAnalytics.logEvent("favourite_venue", bundle)
            favourites.add(venue)
            favourite(venue)
        }).doOnSubscribe {
            persistFavourites(it)
        }.onErrorReturnItem(Unit) // a failed request must not end the favourites stream
    }

    // Shows and stores the already updated list before the request completes
    private fun persistFavourites(disposable: Disposable) {
        renderFavourites(favourites)
        favouritesStream.store(favourites)
    }

    /**
     * Clearing first stops the addAll in applyLoadedFavourites from duplicating venues already in
     * the list.
     */
    private fun reloadAfterClear(it: Unit): Single<*> {
        favourites.clear()
        return loadFavourites()
    }

    private fun onUserStatusChanged(status: UserStatus) {
        userStatus = status
        val isSignedIn = status is UserStatus.LoggedIn
        // On logout the list is emptied on screen and in the stream, because the later filter
        // keeps any reload from replacing it.
        if (!isSignedIn) {
            favourites.clear()
            favouritesStream.store(favourites)
            renderFavourites(favourites)
        }
        presenter.setSignedIn(isSignedIn)
    }

    private fun isSignedIn(status: UserStatus) = status is UserStatus.LoggedIn

    private fun ignoreUserStatus(status: UserStatus) {}

    private fun loadFavourites(): Single<*> {
        return venueRepository.getFavoriteVenues()
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { showLoadingState(it) }
            .doOnEvent { _, _ -> hideLoadingState() }
            .doOnError(presenter::showError)
            .onErrorResumeNext(Single.never())
            .doOnSuccess { applyLoadedFavourites(it) }
    }

    private fun showLoadingState(disposable: Disposable) {
        presenter.showLoading(LoadingOptions(true))
    }

    private fun hideLoadingState() {
        presenter.showLoading(LoadingOptions(false))
    }

    private fun applyLoadedFavourites(favourites: List<VenueEntity>) {
        favouritesStream.store(favourites)
        this.favourites.addAll(favourites)
        renderFavourites(favourites)
    }

    private fun renderFavourites(favourites: List<VenueEntity>) {
        presenter.showFavourites(favourites)
    }

    private fun ensureSignedIn(notification: Notification<VenueEntity>) {
        if (userStatus !is UserStatus.LoggedIn) {
            loginRequestStream.request(LoginRequest.LoginOnly("Create an account to favourite a venue"))
        }
    }

    private fun isSignedInPredicate(it: VenueEntity) = userStatus is UserStatus.LoggedIn

    private fun favourite(venue: VenueEntity): Observable<Unit> {
        return venueRepository.favouriteVenue(venue)
            .observeOn(schedulerProvider.ui())
            .doOnError(Timber::d)
            .doOnError { rollbackFavourite(venue, it) }
            .toObservable<Unit>()
    }

    private fun unfavourite(venue: VenueEntity): Observable<Unit> {
        return venueRepository.unfavouriteVenue(venue)
            .observeOn(schedulerProvider.ui())
            .doOnError(Timber::d)
            .doOnError { restoreFavourite(venue, it) }
            .toObservable<Unit>()
    }

    private fun rollbackFavourite(venue: VenueEntity, it: Throwable) {
        // Undoes the optimistic add from toggleFavourite when the favourite request fails, but
        // only if the venue is still listed.
        if (favourites.map { it.id }.contains(venue.id)) {
            favourites.remove(venue)
            renderFavourites(favourites)
            favouritesStream.store(favourites)
        }
    }

    private fun restoreFavourite(venue: VenueEntity, it: Throwable) {
        // Undoes the optimistic removal when the unfavourite request fails, unless the venue is
        // already back in the list.
        if (favourites.map { it.id }.contains(venue.id).not()) {
            favourites.add(venue)
            renderFavourites(favourites)
            favouritesStream.store(favourites)
        }
    }

    inner class VenueMenuListenerImpl : VenueMenuFragment.VenueMenuListener {

        override fun handleBackPress(): Boolean {
            listener.onClose()
            return false
        }

        override fun onBack(deepLink: Boolean, order: GroupOrderEntity?) {
            // The menu is hidden at once. After a 1000 ms delay on the main thread, if an order
            // was passed, a menu for its vendor opens, built from a VenueEntity that holds only
            // the vendor id.
            Handler(Looper.getMainLooper()).postDelayed({
                addVenueFromOrder(order)
            }, 1000)
            router.hideVenue()
        }

        private fun addVenueFromOrder(order: GroupOrderEntity?) {
            if (order != null) {
                router.showVenue(VenueEntity(id = order.vendorId))
            }
        }

        override fun onFavouriteOrder(order: FavouriteOrderEntity) {
        }
    }
}
