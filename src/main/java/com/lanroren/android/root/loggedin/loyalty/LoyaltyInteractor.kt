/*
 * Drives the loyalty screen while it is active. On activation it attaches the venue-loyalty child,
 * asks for a loyalty refresh and sets the sort to points, then listens to user status, refresh
 * requests and view clicks. Logged-in events and refresh signals trigger a repository load, whose
 * venue list is pushed into LoyaltyStream and sets the view's empty state; guest status pushes an
 * empty list instead. Sort choices flow from the selector child through SortSettingCallback into
 * the stored setting and the mutable sort stream. All subscriptions live in one
 * CompositeDisposable, which is released in willResignActive.
 */
package com.lanroren.android.root.loggedin.loyalty

import io.reactivex.Observable
import scheduler.SchedulerProvider
import sortsetting.MutableSortSettingStream
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import retrieval.RetrieveLoyaltyStream
import events.AndroidEvents.AndroidEventsListener
import events.AndroidEventsService
import com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorInteractor
import com.brivobex.data.loyalty.LoyaltyRepository
import com.brivobex.data.loyalty.entity.LoyaltyAggregate
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import loyalty.LoyaltyStream
import javax.inject.Inject
import config.ConfigStream
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class LoyaltyInteractor: Interactor<LoyaltyInteractor.LoyaltyPresenter, LoyaltyRouter>(), LoyaltyContract {

    interface LoyaltyListener {
        fun onLoyaltyDismissed()
    }

    interface LoyaltyPresenter {
        fun close(): Observable<Unit>
        fun observeEmptyStateClicks(): Observable<Unit>
        fun setEmptyState(isEmpty: Boolean)
    }

    @Inject
    lateinit var presenter : LoyaltyPresenter

    @Inject
    lateinit var venueStorage: ConfigStream

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var listener: LoyaltyListener

    @Inject
    lateinit var mutableSortSettingStream: MutableSortSettingStream

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var retrieveLoyaltyStream: RetrieveLoyaltyStream

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    @Inject
    lateinit var venueLoyaltyStream: LoyaltyStream

    @Inject
    lateinit var userStatusStream: MutableUserStatusStream

    /**
     * Starts as PointsSort to match the value emitted on activation; this is the setting the
     * selector opens with.
     */
    private var sortSetting: SortSetting = SortSetting.PointsSort
    private val disposables = CompositeDisposable()
    private val androidEventsListener = ActiveEventsListener()

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        androidEventsService.addListener(androidEventsListener)

        router.showVenueLoyalty()

        retrieveLoyaltyStream.refresh()
        mutableSortSettingStream.emit(SortSetting.PointsSort)

        // Guests get an empty list; a login or a refresh request reloads the loyalty data
        val listenForLoggedInEvent = userStatusStream.observable()
            .doOnNext(::handleEvent)
            .filter(::isSelectionEvent)
            .cast(UserStatus.LoggedIn::class.java)
            .map(::ignoreSelection)
            .mergeWith(retrieveLoyaltyStream.observable())
            .subscribe(::loadLoyalty)
        // In the chain above, handleEvent sees every status first. Only LoggedIn then passes, and
        // ignoreSelection maps it to Unit so it can merge with the refresh stream. Each resulting
        // Unit starts one load.
        listenForLoggedInEvent.addTo(disposables)

        // Each emission from close() is forwarded to the parent's LoyaltyListener.
        presenter.close()
            .subscribe(::notifyListenerClosed)
            .addTo(disposables)

        // The icon whose clicks arrive here is visible only after a non-empty list. Each click
        // opens the selector with the current sortSetting.
        presenter.observeEmptyStateClicks()
            .subscribe(::openSortSetting)
            .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(androidEventsListener)
        // Disposing also cancels any load from loadLoyalty that is still running.
        disposables.dispose()
    }

    private fun notifyListenerClosed(s: Unit) {
        listener.onLoyaltyDismissed()
    }

    private fun openSortSetting(s: Unit) {
        router.showSortSettingSelector(sortSetting)
    }

    private fun handleEvent(event: UserStatus) {
        // Guest status hides the icon and pushes an empty list to LoyaltyStream. The event is then
        // dropped by the LoggedIn filter, so no load follows.
        if (event is UserStatus.GuestState) {
            presenter.setEmptyState(true)
            venueLoyaltyStream.emit(emptyList())
        }
    }

    private fun isSelectionEvent(event: UserStatus) = event is UserStatus.LoggedIn

    private fun ignoreSelection(event: UserStatus.LoggedIn) {

    }

    private fun loadLoyalty(s: Unit) {
        // Each trigger starts a separate request. Errors are only logged through Timber.d and end
        // that request without changing the view.
        loyaltyRepository.getLoyalty()
            .compose(schedulerProvider.applySchedulers())
            .map(::getVenueLoyaltyList)
            .subscribe(::showVenueLoyalty, Timber::d)
            .addTo(disposables)
    }

    private fun getVenueLoyaltyList(aggregate: LoyaltyAggregate) = aggregate.venueLoyalty

    private fun showVenueLoyalty(list: List<LoyaltyEntity>) {
        // Example: an aggregate with zero venues emits an empty list and hides the icon; with
        // three venues the list is emitted and the icon is shown.
        venueLoyaltyStream.emit(list)
        presenter.setEmptyState(list.isEmpty())
    }

    inner class SortSettingCallback : SortSettingSelectorInteractor.Listener {
        override fun onSettingSelected(setting: SortSetting) {
            // The selector is closed before the new value is stored and emitted, so sort-stream
            // subscribers receive it after the overlay has been removed.
            router.hideSortSettingSelector()
            sortSetting = setting
            mutableSortSettingStream.emit(sortSetting)
        }

        override fun onClose() {
            router.hideSortSettingSelector()
        }
    }

    class ActiveEventsListener : AndroidEventsListener {
        /**
         * Always reports that it handles events; it is registered only between didBecomeActive and
         * willResignActive.
         */
        override fun shouldHandleEvents(): Boolean {
            return true
        }
    }
}
