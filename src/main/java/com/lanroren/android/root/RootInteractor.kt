/*
 * Drives the app's root routing. On activation it attaches the splash and loyalty push views, then
 * subscribes to logout events, user status, login requests, authentication state and remote
 * config, and turns each of these into router calls. Authentication results and status changes
 * both feed one boolean relay, and the workflow from createWorkflow waits for that relay's first
 * value before entering the logged-in flow. The hasIntentData flag is set when that workflow
 * starts with an intent carrying data; it makes the next logged-out route or login request skip
 * routing, then resets. Config refreshes set maintenance mode, which stops Android event handling
 * through the registered listener.
 */
package com.lanroren.android.root

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import events.AndroidEvents
import events.AndroidEventsService
import common.AddDeliveryAddressView2
import common.LoadingOptions
import appevents.AndroidEvent
import app.config.env.BuildType
import config.BuildConfigHolder
import com.lanroren.android.root.loggedin.LoggedInActionableItem
import com.lanroren.android.root.loggedin.LoggedInInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.lanroren.android.root.loggedout.LoginFragment
import com.lanroren.android.root.splash.SplashType
import com.brivobex.authentication.BrivoBexAuthenticator
import com.brivobex.authentication.exception.InvalidTokenException
import com.brivobex.data.config.ConfigRepository
import com.brivobex.data.user.UserRepository
import com.brivobex.local.Local
import com.jakewharton.rxrelay2.BehaviorRelay
import com.newrelic.agent.android.NewRelic
import com.uber.rib.workflow.core.Step
import app.config.data.MutableConfigStream
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import login.LoginRequestStream
import logout.LogoutStream
import airship.AirshipDependencies
import app.state.StateRelay
import com.uber.rib.core.Bundle
import scheduler.SchedulerProvider
import timber.log.Timber
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import user.UserStateEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.uber.rib.core.Interactor

/**
 * Acts as the root interactor and also supplies workflows through RootWorkflowFactory.
 */
class RootInteractor :
    Interactor<RootInteractor.RootPresenter, RootRouter>(),
    RootWorkflowFactory {

    @Inject lateinit var presenter: RootPresenter

    @Inject lateinit var androidEventsService: AndroidEventsService
    @Inject lateinit var schedulerProvider: SchedulerProvider

    @Inject lateinit var context: Context

    @Inject lateinit var sharedPref: SharedPreferences

    @Inject lateinit var brivoBexAuthenticator: BrivoBexAuthenticator
    @Inject lateinit var userRepository: UserRepository

    @Inject lateinit var mutableUserStatusStream: MutableUserStatusStream
    @Inject lateinit var loginRequestStream: LoginRequestStream

    @Inject lateinit var pushTokenStream: AirshipDependencies
    @Inject lateinit var refreshUserStream: StateRelay

    @Inject lateinit var mutableConfigStream: MutableConfigStream
    @Inject lateinit var configRepository: ConfigRepository
    @Inject lateinit var groupOrderManager: OrderPartyInteractor
    @Inject lateinit var activeOrderManager: OrderStatusInteractor
    @Inject lateinit var logoutStream: LogoutStream

    /**
     * Holds every subscription made in didBecomeActive, refreshConfig and refreshPushToken.
     */
    private val disposables = CompositeDisposable()
    /**
     * Carries the latest session outcome: true when logged in or authenticated. As a BehaviorRelay
     * it replays the last value, so a workflow created after the outcome still receives it at
     * once.
     */
    private val relay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * True only between a workflow start whose intent had data and the next login request or
     * splash callback. Each of those skips its routing once and resets the flag.
     */
    private var hasIntentData = false
    /**
     * Holds the last maintenance state from remote config. The listener reads it, so Android
     * events are not handled while maintenance is on.
     */
    private var maintenanceEnabled = false

    private val listener = object : AndroidEvents.AndroidEventsListener {
        override fun shouldHandleEvents(): Boolean = maintenanceEnabled.not()
    }


    /**
     * Waits for the first authentication result, then attaches the logged in flow.
     */
    override fun createWorkflow(
        loginDetached: Boolean,
        intent: Intent?
    ):
        Step<Step.NoValue, LoggedInActionableItem> {

        // firstOrError takes only the first relay value, so later status changes do not re-run
        // this step.
        return Step.from(
            relay.firstOrError()
                .map {
                    hasIntentData = intent?.data != null

                    // A false first value means there is no session, so the user is marked as a
                    // guest before the logged-in flow is attached anyway.
                    if (!it) {
                        mutableUserStatusStream.setStatus(UserStatus.GuestState)
                    }
                    router.detachSplash(removeFromView = false)

                    // When login was not detached, the existing logged-in flow is detached first
                    // so that attachLoggedIn below does not add a second one.
                    if (!loginDetached) {
                        router.detachLoggedIn()
                    }
                    return@map Step.Data.toActionableItem(router.attachLoggedIn())
                }
        )
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // Registered here and removed in willResignActive, so the maintenance gate applies only
        // while this interactor is active.
        androidEventsService.addListener(listener)
        router.attachSplash()
        router.attachLoyaltyPush()

        logoutStream.logoutEvents()
            .subscribeOn(schedulerProvider.io())
            // Mended: the token interceptor reports the ended session on its network thread, and the logout below routes views
            .observeOn(schedulerProvider.ui())
            .doOnError {
                // doOnError only reacts to the failure. The error still reaches Timber::e and ends
                // this subscription, so later logout events are not observed until the next
                // activation.
                if (it is InvalidTokenException) {
                    SessionController().logout()
                }
            }
            .subscribe({ isLoggedOut ->
                if (isLoggedOut) {
                    SessionController().logout()
                }
            }, Timber::e)
            .addTo(disposables)

        mutableUserStatusStream.observable()
            .subscribe { status ->
                val isLoggedIn = status is UserStatus.LoggedIn
                // Any status other than LoggedIn clears the group order, the active orders and the
                // authenticator session. This includes the GuestState set by logout.
                if (!isLoggedIn) {
                    groupOrderManager.clearGroupOrder()
                    // Removes one active order per pass until findActiveOrder returns null.
                    while (activeOrderManager.findActiveOrder() != null) activeOrderManager.removeActiveOrder()
                    brivoBexAuthenticator.logout().subscribe()
                }
                androidEventsService.onUserStateEvent(
                    if (isLoggedIn) UserStateEvent.LoggedIn else UserStateEvent.LoggedOut
                )
                // Feeds the same relay that createWorkflow waits on, so a status change can
                // release that workflow just as isAuthenticated can.
                relay.accept(isLoggedIn)
            }
            .addTo(disposables)

        loginRequestStream.requests()
            .subscribe { request ->
                if (!hasIntentData) {
                    router.handleLoginRequest(request)
                }
                hasIntentData = false
            }
            .addTo(disposables)

        brivoBexAuthenticator
            .isAuthenticated()
            .observeOn(schedulerProvider.ui())
            .subscribe { isAuthenticated ->
                if (isAuthenticated) {
                    refreshPushToken()
                    router.attachLoggedIn(isAuthenticated = true)
                    refreshUserStream.emit()
                } else {
                    routeToSplash()
                }
                relay.accept(isAuthenticated)
            }
            .addTo(disposables)

        // Config is fetched once here and again on each Resumed or Started event below.
        refreshConfig()

        configRepository.getPaymentConfig()
            .subscribeOn(schedulerProvider.io())
            .toObservable()
            .retryWhen { errors ->
                // Exponential backoff, giving up once more than MAX_RETRIES errors were counted
                errors.scan(0) { retryCount, err ->
                    when {
                        // Worked numbers: successive errors give counts 1, 2, 3 and 4, with waits
                        // of 4, 16, 64 and 256 seconds. The next error finds a count of 4, which
                        // is above 3, so it is rethrown to the error handler.
                        retryCount > MAX_RETRIES -> throw err
                        else -> retryCount + 1
                    }
                }
                    .flatMap { retryCount ->
                        Observable.timer(
                            Math.pow(4.0, retryCount.toDouble()).toLong(),
                            TimeUnit.SECONDS
                        )
                    }
            }
            .subscribe(
                mutableConfigStream::dispatchPaymentConfig,
                {
                    // The failure is wrapped in a new Exception for NewRelic and also logged at
                    // error level.
                    NewRelic.recordHandledException(Exception(it))
                    Timber.e(it)
                }
            )
            .addTo(disposables)

        androidEventsService.events()
            .subscribe { event ->
                if (event is AndroidEvent.Resumed || event is AndroidEvent.Started) {
                    // Each call adds a new subscription, so repeated resumes can leave several
                    // config fetches in flight.
                    refreshConfig()
                }
            }
            .addTo(disposables)
    }

    /**
     * Fetches remote config with the same backoff as the payment config, then updates maintenance
     * mode and dispatches the config on the UI thread.
     */
    private fun refreshConfig() {
        configRepository.getConfig()
            .subscribeOn(schedulerProvider.io())
            .toObservable()
            .retryWhen { errors ->
                // Exponential backoff, giving up once more than MAX_RETRIES errors were counted
                errors.scan(0) { retryCount, err ->
                    when {
                        retryCount > MAX_RETRIES -> throw err
                        else -> retryCount + 1
                    }
                }
                    .flatMap { retryCount ->
                        Observable.timer(
                            Math.pow(4.0, retryCount.toDouble()).toLong(),
                            TimeUnit.SECONDS
                        )
                    }
            }
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { config ->
                    maintenanceEnabled = config.maintenance?.default == true ||
                        config.maintenance?.consumerAndroid == true

                    // maintenanceEnabled is true only when the default or the consumerAndroid flag
                    // is exactly true. A missing maintenance block leaves it false.
                    presenter.setMaintenanceEnabled(maintenanceEnabled)
                    mutableConfigStream.dispatchConfig(config)
                },
                {
                    NewRelic.recordHandledException(Exception(it))
                    // Config failures are logged at debug level, while payment config failures use
                    // Timber.e.
                    Timber.d(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Saves each channel id and push token pair that the Airship stream emits. An error ends the
     * stream and is logged at debug level.
     */
    private fun refreshPushToken() {
        pushTokenStream.pushTokens()
            .flatMapCompletable {
                userRepository.saveChannelIdPushToken(it.channelId, it.pushToken)
            }
            .subscribeOn(schedulerProvider.io())
            .subscribe({ }, Timber::d)
            .addTo(disposables)
    }

    /**
     * Shows the default splash. When it finishes, it routes to the logged-out flow unless intent
     * data is pending, and it always clears the flag.
     */
    private fun routeToSplash() {
        router.showSplash(SplashType.Default) {
            if (hasIntentData.not()) router.routeToLoggedOut()
            hasIntentData = false
        }
    }

    /**
     * A new instance is created for each logout. It keeps no state of its own and works through
     * the outer interactor's router, presenter and streams.
     */
    inner class SessionController : LoggedInInteractor.Listener {
        override fun onLoginLogoutAction(isLoginDetach: Boolean, attachLogic: () -> Unit) {
            // Hides the loading indicator, then attaches the logged-out flow. Its callback runs
            // attachLogic and then detaches the logged-out flow again.
            presenter.showLoading(LoadingOptions(false))
            router.attachLoggedOut(isLoginDetach) {
                attachLogic()
                router.detachLoggedOut()
            }
        }

        override fun logout() {
            // Clear out all saved local variables
            if (BuildConfigHolder.buildType() == BuildType.PROD) {
                // Shared preferences are wiped only in PROD builds. Local.clear and the
                // authenticator logout below run in every build type.
                sharedPref
                    .edit()
                    .clear()
                    .apply()
            }

            Local.clear()
            brivoBexAuthenticator.logout().subscribe()

            androidEventsService.onUserStateEvent(UserStateEvent.SessionEnded)
            // Setting GuestState also triggers the status subscriber in didBecomeActive. That
            // subscriber clears orders, logs out the authenticator a second time and pushes false
            // into relay.
            mutableUserStatusStream.setStatus(UserStatus.GuestState)

            // Both flows are detached and the session is cleared before routeToSplash chooses
            // between the logged-out route and pending intent data.
            router.detachLoggedIn()
            router.detachSplash()
            presenter.clearSession()

            routeToSplash()
        }
    }

    override fun willResignActive() {
        super.willResignActive()

        // clear() rather than dispose() keeps the container usable for subscriptions on the next
        // didBecomeActive.
        disposables.clear()
        androidEventsService.removeListener(listener)
    }

    interface RootPresenter : AddDeliveryAddressView2 {
        fun clearSession()
        fun setMaintenanceEnabled(value: Boolean)
    }

    /**
     * Callbacks from the logged out flow.
     */
    inner class LoginListenerImpl : LoginFragment.Listener {
        /**
         * Continuing without signing in marks the user as a guest and replaces the splash and
         * logged-out flows with the logged-in flow.
         */
        override fun onFinished() {
            mutableUserStatusStream.setStatus(UserStatus.GuestState)
            router.detachSplash()
            router.detachLoggedOut()
            router.attachLoggedIn()
        }

        override fun onAuthRequested(detachLoyalty: Boolean) {
            refreshPushToken()

            // Without detachLoyalty, the splash and logged-out views are removed now. With it,
            // they stay behind a blocking loading indicator, and detachLoyalty is passed on to
            // attachLoggedInAfterLogin.
            if (!detachLoyalty) {
                router.detachSplash()
                router.detachLoggedOut()
            } else {
                presenter.showLoading(
                    LoadingOptions(true, message = "Logging you in...", blocking = true)
                )
            }

            router.attachLoggedInAfterLogin(true, detachLoyalty)
            // The user refresh is emitted only after the logged-in flow has been requested.
            refreshUserStream.emit()
        }
    }

    /**
     * Callbacks from the logged-in shell about the mobile verification that follows a sign-in.
     */
    inner class VerificationListenerImpl : LoggedInInteractor.VerificationListener {
        override fun onVerificationRequested() {
            // Rebuilds the logged-in flow as authenticated by detaching it and attaching it again.
            router.detachLoggedIn()
            router.attachLoggedIn(isAuthenticated = true)
        }

        override fun notifyMobileVerificationWillBeAttached(shouldAttach: Boolean, shouldRequest: (() -> Unit)?) {
            presenter.showLoading(LoadingOptions(false))
            router.detachSplash()
            router.detachLoggedOut()
            // shouldRequest runs only when shouldAttach is true and the callback is not null. The
            // loading and detach steps above run in every case.
            if (shouldAttach) shouldRequest?.invoke()
        }
    }

    companion object {
        /**
         * Any count above this value makes the backoff rethrow the error. The worked numbers are
         * in didBecomeActive.
         */
        private const val MAX_RETRIES: Int = 3
    }
}
