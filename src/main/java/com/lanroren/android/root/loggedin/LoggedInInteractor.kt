/*
 * Runs the logged-in screen. Whenever the refresh relay emits, it loads the current user and
 * publishes that user as a LoggedIn status. It reacts to each status change by tagging analytics
 * and crash reports and then choosing between mobile verification, the splash screen or the tab
 * pager. Presenter tab taps are logged to analytics and forwarded to the matching presenter
 * method. Each workflow step takes the first item from a router relay, switches to the matching
 * tab now and again one second later on the main thread, and wraps the item as an actionable item.
 * The inner listener classes share pendingAction, currentUser and isFromMainScreen with the
 * interactor, and every subscription lives in one CompositeDisposable that is disposed when the
 * interactor resigns.
 */
package com.lanroren.android.root.loggedin

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import com.lanroren.android.root.loggedin.favorites.FavoritesInteractor
import com.lanroren.android.root.loggedin.home.HomeContract
import com.lanroren.android.root.loggedin.home.HomeInteractor
import com.lanroren.android.root.loggedin.loyalty.LoyaltyContract
import com.lanroren.android.root.loggedin.loyalty.LoyaltyInteractor
import com.lanroren.android.root.loggedin.menu.MenuInteractor
import com.lanroren.android.root.loggedin.mobileverification.MobileVerificationFragment
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryFragment
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryItem
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryParentComponent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brivobex.data.user.UserRepository
import com.brivobex.data.user.entity.UserEntity
import com.uber.rib.workflow.core.Step
import io.reactivex.disposables.CompositeDisposable
import domain.TransactionRequests
import actions.FavouritesActionableItem
import identity.UserIdentity
import workflow.WorkflowProvider as MenuItem
import orders.RefreshOrdersStream
import io.reactivex.rxkotlin.addTo
import scheduler.SchedulerProvider
import timber.log.Timber
import app.state.StateRelay
import verification.MobileVerificationRequestStream
import javax.inject.Inject
import javax.inject.Named

class LoggedInInteractor : Interactor<LoggedInInteractor.LoggedInPresenter, LoggedInRouter>(), LoggedInStreams {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var refreshUserStream: StateRelay

    @Inject
    lateinit var refreshOrdersStream: RefreshOrdersStream

    @Inject
    lateinit var presenter: LoggedInPresenter

    @Inject
    lateinit var listener: VerificationListener

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var mobileVerificationRequestStream: MobileVerificationRequestStream

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var mutableUserStatusStream: MutableUserStatusStream

    /**
     * Verification branching runs only when this is true and the user's mobile is empty; otherwise
     * the user goes to the splash screen or the tab pager.
     */
    @JvmField
    @Inject
    @field:Named("shouldVerifyMobile")
    var shouldVerifyMobile = false

    /**
     * Starts true for a launch from the main screen and is cleared the first time the splash
     * router is attached. It also hides the verification close button and is the only case in
     * which the user is identified to UserIdentity.
     */
    @JvmField
    @Inject
    @field:Named("isFromMainScreen")
    var isFromMainScreen = false

    /**
     * Holds every subscription made in didBecomeActive, and is disposed in willResignActive.
     */
    private val disposables = CompositeDisposable()

    /**
     * The action from the latest verification request. It runs once after a successful
     * verification and is then cleared; a newer request replaces an older one that has not run.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * The last LoggedIn user seen. MobileVerificationCallback.onClose needs it to attach the
     * splash screen and returns early when it is null. A guest status does not clear it.
     */
    private var currentUser: UserEntity? = null

    private val loggedInRouter: LoggedInRouter
        get() = router as LoggedInRouter

    private val crashlytics = FirebaseCrashlytics.getInstance()

    // region TransactionHistoryListener
    inner class TransactionHistoryListener : TransactionHistoryFragment.Listener {
        override fun closeTransactionHistory() {
        }

    }
    // endregion

    // region LoyaltyListener
    inner class LoyaltyListener : LoyaltyInteractor.LoyaltyListener {
        override fun onLoyaltyDismissed() {

        }

    }
    // endregion


    // region LoggedInStreams
    override fun viewAttached() = Step.from(
        loggedInRouter.getTransactionsRelay().firstOrError().flatMap {
            // Only the first relay item is used, and firstOrError fails if the relay completes
            // empty. The item opens the orders tab now and again after one second, then passes
            // through unchanged.
            createTransactionItemCompletable(it)
        }
            .map { toTransactionItemWorkflow(it) }
    )

    override fun loyaltyStream() = Step.from(
        loggedInRouter.getLoyaltyRelay().firstOrError().flatMap {
            // Same shape as viewAttached, but it switches to the rewards tab twice.
            createLoyaltyItemCompletable(it)
        }
            .map { toLoyaltyWorkflow(it) }
    )

    override fun historyStream() = Step.from(
        loggedInRouter.getHistoryRelay().firstOrError().flatMap {
            // Opens the orders tab, then one second later asks the transaction history presenter
            // to show its info page.
            createTransactionHistoryCompletable(it)
        }
            .map { toTransactionHistoryWorkflow(it) }
    )

    override fun homeStream() = Step.from(
        loggedInRouter.getHomeRelay().firstOrError().map {
            // Wraps the first home contract directly, without switching tabs or delaying.
            toHomeTabWorkflow(it)
        }
    )

    override fun favouritesStream() = Step.from(
        loggedInRouter.getFavoritesRelay().firstOrError().flatMap {
            // Opens the favourites tab now and again after one second before the item is wrapped.
            createFavouritesItemCompletable(it)
        }
            .map { toFavouritesItemWorkflow(it) }
    )

    override fun menuStream() = Step.from(
        loggedInRouter.getMenuRelay().firstOrError().doOnSubscribe { openMenu() }.flatMap {
            createMenuItemCompletable(it)
        }

            .map { toMenuItemWorkflow(it) }
    )
    // endregion

    override fun didBecomeActive(view: Bundle?) {
        // The base class is activated before any subscriptions are made.
        super.didBecomeActive(view)

        // Each relay emission loads the user again. refreshCurrentUser already falls back to the
        // cached user, so an error here means both loads failed. It is logged and turned into an
        // empty Maybe, which keeps the outer chain alive for later emissions.
        refreshUserStream.getLatest().flatMapMaybe {
            refreshCurrentUser(it).doOnError { error -> Timber.d(error) }.toMaybe().onErrorComplete()
        }.map {
            // The cast widens the type so the stream matches setStatus's UserStatus parameter.
            UserStatus.LoggedIn(it) as UserStatus
        }.subscribe(mutableUserStatusStream::setStatus)
            .addTo(disposables)

        // listen to if we should request verification
        mobileVerificationRequestStream.observable().subscribe {
            // The request carries the action to run once verification succeeds, and it opens
            // verification with a close button.
            storePendingAction(it)
        }.addTo(disposables)

        // listen to the user status change and update the UI accordingly ...
        mutableUserStatusStream.observable().distinctUntilChanged().subscribe {
            // distinctUntilChanged uses UserStatus equality, so a reload that produces an equal
            // status does not run handleUserStatus again.
            handleUserStatus(it)
        }.addTo(disposables)

        // Every tab tap is logged to analytics by its handler before the UI changes.
        presenter.observeHomeTabTaps().subscribe {
            onHomeTabTapped(presenter, it)
        }.addTo(disposables)

        presenter.observeFavouritesTabTaps().subscribe {
            onFavouritesTabTapped(presenter, it)
        }.addTo(disposables)

        presenter.observeOrdersTabTaps().subscribe {
            onOrdersTabTapped(presenter, it)
        }.addTo(disposables)

        presenter.observeRewardsTabTaps().subscribe {
            onRewardsTabTapped(presenter, it)
        }.addTo(disposables)

        presenter.menu().subscribe {
            onMenuTabTapped(it)
        }.addTo(disposables)

    }



    override fun willResignActive() {
        super.willResignActive()
        // Disposing here stops the user, status, verification and tap subscriptions. Delayed
        // main-thread actions that are already posted are not part of disposables.
        disposables.dispose()
    }

    // region PRIVATE UTILITY AND HELPERS

    private fun runAction(action: () -> Unit) {
        // Called by runOnMainDelayed to invoke the action passed to it.
        action.invoke()
    }

    /**
     * Does nothing when the transaction history router or its presenter is null.
     */
    private fun closeTransactionHistory() {
        (loggedInRouter.getTransactionHistoryRouter()?.interactor as TransactionHistoryFragment?)?.presenter?.showInfo()
    }

    /**
     * Asks for a fresh user on the io scheduler. On any error it logs the error and switches to
     * the cached user, and either result is delivered on the ui scheduler.
     */
    private fun refreshCurrentUser(it: Unit): Single<UserEntity> {
        return userRepository.getCurrentUser(TransactionRequests.Refresh).subscribeOn(
            schedulerProvider.io()
        )
            .doOnError {
                Timber.d(it)
            }
            .onErrorResumeNext(
                userRepository.getCurrentUser(
                    TransactionRequests.Cached
                )
            )
            .observeOn(schedulerProvider.ui())
    }

    private fun toTransactionHistoryWorkflow(item: TransactionHistoryItem) = Step.Data.toActionableItem(item)

    /**
     * A home tab tap is logged and then opens the favourite item, not a tab.
     */
    private fun onHomeTabTapped(presenter: LoggedInPresenter, it: Unit) {
        firebaseAnalytics.logEvent("tap_home_tab", null)

        presenter.openFavouriteItem()
    }

    private fun createLoyaltyItemCompletable(item: LoyaltyContract): Single<LoyaltyContract> {
        // fromAction runs only when the Single is subscribed, then the same item is emitted
        // unchanged.
        return Completable.fromAction {
            runRewardsAction()
        }.andThen(Single.just(item))
    }

    private fun runRewardsAction() {
        // Opens the rewards tab now and again one second later on the main thread.
        presenter.openRewardsTab()
        runOnMainDelayed {
            finishRewardsAction()
        }
    }

    private fun finishRewardsAction() {
        presenter.openRewardsTab()
    }

    private fun onFavouritesTabTapped(presenter: LoggedInPresenter, it: Unit) {
        firebaseAnalytics.logEvent("tap_favourites_tab", null)
        presenter.openFavouritesTab()
    }

    private fun onOrdersTabTapped(presenter: LoggedInPresenter, it: Unit) {
        firebaseAnalytics.logEvent("tab_orders_tab", null)

        // Orders are asked to refresh before the orders tab opens.
        refreshOrdersStream.emit()

        presenter.openOrdersTab()
    }

    private fun toLoyaltyWorkflow(item: LoyaltyContract) = Step.Data.toActionableItem(item)

    private fun onRewardsTabTapped(presenter: LoggedInPresenter, it: Unit) {
        firebaseAnalytics.logEvent("tap_rewards_tab", null)

        presenter.openRewardsTab()
    }

    /**
     * Example: an empty mobile, shouldVerifyMobile true, status "UNVERIFIED" and isFromMainScreen
     * true attaches verification without a close button and notifies the listener with false.
     * VERIFIED, PRE-VERIFIED and AUTO-VERIFIED notify with true and pass a callback that attaches
     * verification. Any other status does nothing.
     */
    private fun handleVerificationStatus(user: UserEntity) {
        // we handle the verification state here...
        if (user.mobile.isEmpty() && shouldVerifyMobile) {
            // The status strings are matched exactly, including case.
            when (user.verifiedStatus) {
                "VERIFIED" -> {
                    listener.notifyMobileVerificationWillBeAttached(true) {
                        updateVerificationVisibility()
                    }
                }
                "UNVERIFIED" -> {
                    val showCloseButton = isFromMainScreen == false
                    loggedInRouter.attachMobileVerificationRouter(showCloseButton)
                    listener.notifyMobileVerificationWillBeAttached(false)
                }
                "PRE-VERIFIED" -> {

                    listener.notifyMobileVerificationWillBeAttached(true) {
                        updateVerificationVisibility()
                    }

                }
                "AUTO-VERIFIED" -> {

                    listener.notifyMobileVerificationWillBeAttached(true) {
                        updateVerificationVisibility()
                    }

                }
                else -> {

                }
            }
        } else {
            // The splash screen is shown only for a launch from the main screen; later updates
            // rebuild the pager instead.
            if (isFromMainScreen) {
                loggedInRouter.attachSplashRouter(user) {
                    onVerificationCompleted()
                }
                // Cleared right after attaching, so later status updates take the pager branch and
                // later verification screens show a close button.
                isFromMainScreen = false
            } else {
                presenter.resetUserView()
                loggedInRouter.setupViewPager()
            }
        }
    }

    /**
     * Passed as the callback for the verified-like statuses, so the listener decides when
     * verification is attached.
     */
    private fun updateVerificationVisibility() {
        val showCloseButton = isFromMainScreen == false
        loggedInRouter.attachMobileVerificationRouter(showCloseButton)

    }

    private fun onMenuTabTapped(it: Unit) {
        firebaseAnalytics.logEvent("tap_menu_tab", null)
        openMenu()
    }

    /**
     * Runs when the splash screen completes. It resets the user view, tells the listener
     * verification is not attaching, removes the splash screen and builds the pager, in that
     * order.
     */
    private fun onVerificationCompleted() {
        presenter.resetUserView()
        listener.notifyMobileVerificationWillBeAttached(false)
        loggedInRouter.detachSplashRouter()
        loggedInRouter.setupViewPager()
    }

    private fun openMenu() {
        loggedInRouter.attachMenuRouter()
    }

    private fun storePendingAction(action: () -> Unit) {
        pendingAction = action
        // Always shows the close button, whatever isFromMainScreen is.
        loggedInRouter.attachMobileVerificationRouter(true)
    }

    /**
     * The presenter receives every status first, and the routing that follows depends on the kind
     * of status.
     */
    private fun handleUserStatus(status: UserStatus) {
        presenter.updateUserStatus(status)
        // change the interface based on the current user's status
        when (status) {
            is UserStatus.LoggedIn -> {
                // The numeric id is turned into a string, for example 42 becomes "42", and that
                // string is sent to both analytics and crash reporting.
                val userId = status.user.id.toString()

                firebaseAnalytics.setUserId(userId)
                crashlytics.setCustomKey("USER_ID", userId)

                if (isFromMainScreen) {
                    // Must come before handleVerificationStatus, which may clear isFromMainScreen.
                    UserIdentity.identify(userId)
                }

                currentUser = status.user
                handleVerificationStatus(status.user)
            }
            is UserStatus.GuestState -> {
                // Guest sessions share one fixed id and skip verification entirely.
                firebaseAnalytics.setUserId("ANONYMOUS")
                crashlytics.setCustomKey("USER_ID", "ANONYMOUS")
                loggedInRouter.setupViewPager()
                presenter.resetUserView()
            }
        }
    }

    private fun toFavouritesItemWorkflow(item: FavouritesActionableItem) = Step.Data.toActionableItem(item)

    private fun createFavouritesItemCompletable(item: FavouritesActionableItem): Single<FavouritesActionableItem> {
        return Completable.fromAction {
            runFavouritesItemAction()
        }.andThen(Single.just(item))
    }

    /**
     * Opens the favourites tab now and again one second later.
     */
    private fun runFavouritesItemAction() {
        presenter.openFavouritesTab()

        runOnMainDelayed {
            finishFavouritesItemAction()
        }
    }

    private fun finishFavouritesItemAction() {
        presenter.openFavouritesTab()
    }

    private fun toHomeTabWorkflow(contract: HomeContract) = Step.Data.toActionableItem(contract)

    private fun createMenuItemCompletable(item: MenuItem): Single<MenuItem> {
        return Completable.fromAction {
            runMenuItemAction()
        }.andThen(Single.just(item))
    }

    /**
     * Opens the menu now and again one second later.
     */
    private fun runMenuItemAction() {
        openMenu()

        runOnMainDelayed {
            finishMenuItemAction()
        }
    }

    private fun finishMenuItemAction() {
        openMenu()
    }

    private fun toMenuItemWorkflow(item: MenuItem) = Step.Data.toActionableItem(item)

    /**
     * Runs the history action on subscription and then re-emits the item.
     */
    private fun createTransactionHistoryCompletable(item: TransactionHistoryItem): Single<TransactionHistoryItem> {
        return Completable.fromAction {
            runTransactionHistoryAction()
        }.andThen(Single.just(item))
    }

    /**
     * Same pattern as the history step, using the parent component item.
     */
    private fun createTransactionItemCompletable(item: TransactionHistoryParentComponent): Single<TransactionHistoryParentComponent> {
        return Completable.fromAction {
            runTransactionItemAction()
        }.andThen(Single.just(item))
    }

    private fun runTransactionItemAction() {
        // Opens the orders tab now and again one second later.
        presenter.openOrdersTab()

        runOnMainDelayed {
            finishTransactionItemAction()
        }
    }

    private fun finishTransactionItemAction() {
        presenter.openOrdersTab()
    }

    private fun toTransactionItemWorkflow(item: TransactionHistoryParentComponent) = Step.Data.toActionableItem(item)

    /**
     * Creates a main-looper Handler for each call, so the action runs on the UI thread whichever
     * thread called this.
     */
    private fun runOnMainDelayed(action: () -> Unit) {
        // runs the action on the main thread after one second
        Handler(Looper.getMainLooper()).postDelayed({ runAction(action) }, 1000L)
    }

    private fun runTransactionHistoryAction() {
        // The orders tab opens immediately, and the history page switch waits for the delay.
        presenter.openOrdersTab()
        runOnMainDelayed {
            // After one second the transaction history view is switched to its history page, if
            // that router and presenter exist.
            closeTransactionHistory()
        }

    }

    companion object {

    }
    // endregion


    // region Favourites on home screen listener

    inner class FavoritesListener: FavoritesInteractor.Listener {
        override fun onDismiss() {
            // Dismissing the favourites child returns to the favourite item view.
            presenter.openFavouriteItem()
        }
    }

    inner class MobileVerificationCallback :
        MobileVerificationFragment.VerificationListener {
        override fun onVerificationSuccess() {
            // The user is reloaded first, then the verification UI is torn down, then the stored
            // action runs once. pendingAction is cleared only after that action returns.
            refreshUserStream.emit()
            onClose()
            pendingAction?.invoke()
            pendingAction = null
        }


        override fun onClose() {
            // With no stored user this returns without detaching verification, and
            // isFromMainScreen stays true.
            if (isFromMainScreen) {
                val user = currentUser ?: return
                loggedInRouter.attachSplashRouter(user) {
                    finishMobileVerification()
                }
                isFromMainScreen = false
            } else {
                loggedInRouter.detachMobileVerificationRouter()
                presenter.resetUserView()
                loggedInRouter.setupViewPager()
            }

        }

        private fun finishMobileVerification() {
            // Verification is removed and the pager rebuilt before the splash screen is detached.
            loggedInRouter.detachMobileVerificationRouter()
            presenter.resetUserView()
            loggedInRouter.setupViewPager()
            loggedInRouter.detachSplashRouter()
        }

    }

    inner class HomeListener : HomeInteractor.HomeListener {
        override fun displayMessage(message: String) {
            // Passes messages from the home child to the presenter.
            presenter.showMessage(message)
        }
    }

    // endregion

    inner class MenuListener : MenuInteractor.MenuListener {
        override fun onClose(shouldVerify: Boolean) {
            // The menu is detached first, and verification is requested only when the menu asks
            // for it.
            loggedInRouter.detachMenuRouter()
            if (shouldVerify) {
                listener.onVerificationRequested()
            }
        }
    }

    /**
     * Signing out and back in, as the root RIB carries them out.
     */
    interface Listener {
        fun onLoginLogoutAction(isLoginDetach: Boolean, attachLogic: () -> Unit)
        fun logout()
    }

    // region LoggedInInteractor
    interface VerificationListener {
        fun onVerificationRequested()
        /**
         * shouldRequest defaults to an empty lambda, so one-argument calls such as the UNVERIFIED
         * branch pass a no-op rather than null.
         */
        fun notifyMobileVerificationWillBeAttached(
            shouldAttach: Boolean,
            shouldRequest: (() -> Unit)? = {
                // no-op this is just for the cases where we don't care ...
            }
        )
    }

    /**
     * The observe methods and menu() feed the subscriptions in didBecomeActive. The open methods
     * are called by the tap handlers and the workflow steps.
     */
    interface LoggedInPresenter {
        fun updateUserStatus(status: UserStatus)
        fun resetUserView()
        fun showMessage(item: String)

        fun observeFavouritesTabTaps(): Observable<Unit>
        fun observeHomeTabTaps(): Observable<Unit>
        fun openFavouritesTab()
        fun observeRewardsTabTaps(): Observable<Unit>
        fun openFavouriteItem()
        fun openOrdersTab()
        fun openRewardsTab()
        fun observeOrdersTabTaps(): Observable<Unit>
        fun menu(): Observable<Unit>
    }
    // endregion

}
