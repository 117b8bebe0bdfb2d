package com.lanroren.android.root.loggedin.loyalty

import a7.o_2
import schedulers.SchedulerProvider2
import sortsetting.MutableSortSettingStream
import F6.b_2
import F6.h_2
import retrieval.RetrieveLoyaltyStream
import events.AndroidEventsListener
import events.AndroidEventsService
import com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorInteractor
import com.brivobex.data.loyalty.LoyaltyRepository
import com.brivobex.data.loyalty.entity.LoyaltyAggregate
import com.brivobex.data.loyalty.entity.VenueLoyalty
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import loyaltystream.LoyaltyStream
import javax.inject.Inject
import config.ConfigStream
import timber.log.Timber

/**
 * Loads loyalty data once the user is logged in, pushes it to the venue stream, and drives the
 * sort selector.
 */
class LoyaltyInteractor: h_2<LoyaltyRouter>(), LoyaltyContract {

    interface LoyaltyListener {
        fun onLoyaltyDismissed()
    }

    interface LoyaltyPresenter {
        fun close(): o_2<Unit>
        fun observeEmptyStateClicks(): o_2<Unit>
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
    lateinit var schedulerProvider: SchedulerProvider2

    @Inject
    lateinit var retrieveLoyaltyStream: RetrieveLoyaltyStream

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    @Inject
    lateinit var venueLoyaltyStream: LoyaltyStream

    @Inject
    lateinit var userStatusStream: MutableUserStatusStream

    /**
     * Kept in step with the value emitted to the sort stream, so reopening the selector shows the
     * last choice.
     */
    private var sortSetting: SortSetting = SortSetting.PointsSort
    private val disposables = d7.a_2()
    private val androidEventsListener = ActiveEventsListener()

    override fun j2(savedInstanceState: b_2?) {
        super.j2(savedInstanceState)

        androidEventsService.addListener(androidEventsListener)

        // The page is attached before data arrives so it is already subscribed when the venue
        // stream emits.
        G2().showVenueLoyalty()

        retrieveLoyaltyStream.fetch()
        // Seeds the stream with the same default as the field above.
        mutableSortSettingStream.emit(SortSetting.PointsSort)

        // Guests get an empty list; a login or a refresh request reloads the loyalty data
        val listenForLoggedInEvent = userStatusStream.observable()
            .I(::handleEvent)
            .N(::isSelectionEvent)
            .n(UserStatus.LoggedIn::class.java)
            .g0(::ignoreSelection)
            .k0(retrieveLoyaltyStream.observable())
            .e(::loadLoyalty)
        s7.a_2.a(listenForLoggedInEvent, disposables)

        s7.a_2.a(
            presenter.close()
                .e(::notifyListenerClosed),
            disposables
        )

        s7.a_2.a(
            presenter.observeEmptyStateClicks()
                .e(::openSortSetting),
            disposables
        )
    }

    /**
     * Tears down everything subscribed in j2, including loads started later by loadLoyalty.
     */
    override fun U2() {
        super.U2()
        androidEventsService.removeListener(androidEventsListener)
        disposables.d()
    }

    private fun notifyListenerClosed(s: Unit) {
        listener.onLoyaltyDismissed()
    }

    private fun openSortSetting(s: Unit) {
        G2().showSortSettingSelector(sortSetting)
    }

    private fun handleEvent(event: UserStatus) {
        if (event is UserStatus.GuestState) {
            presenter.setEmptyState(true)
            venueLoyaltyStream.emit(emptyList())
        }
    }

    private fun isSelectionEvent(event: UserStatus) = event is UserStatus.LoggedIn

    private fun ignoreSelection(event: UserStatus.LoggedIn) {

    }

    private fun loadLoyalty(s: Unit) {
        // Each load adds a new subscription to the shared container; errors are logged and the
        // screen keeps its last state.
        s7.a_2.a(
            loyaltyRepository.getLoyalty()
                .g(schedulerProvider.io())
                .x(::getVenueLoyaltyList)
                .a(::showVenueLoyalty, Timber::d),
            disposables
        )
    }

    private fun getVenueLoyaltyList(aggregate: LoyaltyAggregate) = aggregate.venueLoyalty

    private fun showVenueLoyalty(list: List<VenueLoyalty>) {
        venueLoyaltyStream.emit(list)
        presenter.setEmptyState(list.isEmpty())
    }

    /**
     * Hides the selector before storing the choice, so the setting is updated even though the
     * selector is already gone.
     */
    inner class SortSettingCallback : SortSettingSelectorInteractor.SortSettingSelectorListener {
        override fun onSortSettingSelected(setting: SortSetting) {
            G2().hideSortSettingSelector()
            sortSetting = setting
            mutableSortSettingStream.emit(sortSetting)
        }

        override fun onClose() {
            G2().hideSortSettingSelector()
        }
    }

    /**
     * Always reports itself as active; it holds no state.
     */
    class ActiveEventsListener : AndroidEventsListener.Listener {
        override fun isActive(): Boolean {
            return true
        }
    }
}
