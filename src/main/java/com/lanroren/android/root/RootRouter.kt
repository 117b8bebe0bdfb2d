/*
 * Decides which top-level screens sit in the root view. Each slot (splash, logged-out flow,
 * logged-in shell and the two push handlers) holds at most one router in a nullable field.
 * Attaching adds the router's view and attaches the child; detaching reverses both and clears the
 * field. The splash and the logged-out flow are rebuilt each time they are shown, while the shell
 * and the push handlers are built once and reused. willDetach tears down the three slots that hold
 * views before the base router detaches.
 */
package com.lanroren.android.root

import android.view.View
import app.orderstatus.inject.FreeCoffeeBuilder
import app.orderstatus.inject.FreeCoffeeRouter
import app.orderstatus.inject.OrderPartyBuilder
import app.orderstatus.inject.OrderPartyRouter
import com.lanroren.android.root.loggedin.LoggedInBuilder
import com.lanroren.android.root.loggedin.LoggedInRouter
import com.lanroren.android.root.loggedin.LoggedInStreams
import com.lanroren.android.root.loggedout.LoggedOutBuilder
import com.lanroren.android.root.loggedout.OnboardingPresenter
import com.lanroren.android.root.splash.SplashBuilder
import com.lanroren.android.root.splash.SplashRouter
import com.lanroren.android.root.splash.SplashType
import com.uber.rib.core.ViewRouter
import common.LoadingOptions
import login.LoginRequest

/**
 * The root RIB's router: it stacks the splash, the logged-out flow and the logged-in shell in the
 * root view, and keeps the loyalty and order-party push handlers attached for the whole session.
 */
class RootRouter internal constructor(
    view: RootView,
    interactor: RootInteractor,
    dependencies: RootComponent.RootSubcomponent,
    private val loggedOutBuilder: LoggedOutBuilder,
    private val loggedInBuilder: LoggedInBuilder,
    private val splashBuilder: SplashBuilder,
    private val freeCoffeeBuilder: FreeCoffeeBuilder,
    private val orderPartyBuilder: OrderPartyBuilder
) : ViewRouter<RootView, RootInteractor>(view, interactor, dependencies) {

    /**
     * A null field means the slot is empty. The show, attach and detach methods rely on this to
     * know what to tear down or reuse.
     */
    private var splashRouter: SplashRouter? = null
    private var loggedOutRouter: OnboardingPresenter? = null
    private var loggedInRouter: LoggedInRouter? = null
    private var freeCoffeeRouter: FreeCoffeeRouter? = null
    private var orderPartyRouter: OrderPartyRouter? = null

    /** The splash shown while the first authentication result is awaited. */
    fun attachSplash() {
        showSplash(SplashType.Default) {}
    }

    /** Shows the splash of the given type; onDone runs when its animation has ended. */
    internal fun showSplash(type: SplashType, onDone: () -> Unit) {
        // Any splash already shown is torn down first, so at most one splash is attached at a
        // time.
        detachSplash()
        val router = splashBuilder.createSplash(view, type, onDone)
        splashRouter = router
        view.addView(router.view)
        attachChild(router)
    }

    /** The splash is detached; removeFromView = false leaves its last frame under what comes next. */
    fun detachSplash(removeFromView: Boolean = true) {
        splashRouter?.let {
            detachChild(it)
            if (removeFromView) view.removeView(it.view)
        }
        splashRouter = null
    }

    /** The loyalty reward and order-party push handlers. */
    fun attachLoyaltyPush() {
        if (freeCoffeeRouter == null) {
            // The null checks keep repeated calls from attaching duplicates. These two routers are
            // attached as children without adding any view to the root view.
            freeCoffeeRouter = freeCoffeeBuilder.buildRouter().also { attachChild(it) }
        }
        if (orderPartyRouter == null) {
            orderPartyRouter = orderPartyBuilder.buildRouter().also { attachChild(it) }
        }
    }

    /** The welcome screen of the signed-out flow, which replaces the splash. */
    fun routeToLoggedOut() {
        // The logged-out flow is added before the splash is removed, so the root view is not left
        // empty in between.
        showLoggedOut(LoginRequest.OnboardRequestDefault)
        detachSplash()
    }

    /** A request from a signed-in screen to sign in or register: the logged-out flow opens over it. */
    fun handleLoginRequest(request: LoginRequest) {
        showLoggedOut(request)
    }

    /**
     * Opens the logged-out flow over the current screens; attachLogic runs first when the user is
     * being signed out (isLoginDetach), after the flow is shown otherwise.
     */
    fun attachLoggedOut(isLoginDetach: Boolean, attachLogic: () -> Unit) {
        // Exactly one of the two calls to attachLogic runs, and isLoginDetach decides which.
        if (isLoginDetach) attachLogic()
        showLoggedOut(LoginRequest.OnboardRequestDefault)
        if (!isLoginDetach) attachLogic()
    }

    fun detachLoggedOut() {
        loggedOutRouter?.let {
            detachChild(it)
            view.removeView(it.view)
        }
        loggedOutRouter = null
    }

    private fun showLoggedOut(request: LoginRequest) {
        // Showing always replaces. Any previous logged-out flow is detached and its view removed,
        // so each request starts the flow afresh.
        detachLoggedOut()
        val router = loggedOutBuilder.createLoggedOutComponent(view, request)
        loggedOutRouter = router
        view.addView(router.view)
        attachChild(router)
    }

    /**
     * Attaches the signed-in shell once, over the splash; isAuthenticated asks it to check the
     * user's mobile. The shell's interactor is the actionable item that deep links continue from.
     */
    fun attachLoggedIn(isAuthenticated: Boolean = false): LoggedInStreams {
        return attachLoggedIn(isAuthenticated, isFromMainScreen = false)
    }

    private fun attachLoggedIn(shouldVerifyMobile: Boolean, isFromMainScreen: Boolean): LoggedInStreams {
        // If a shell is already attached, it is returned as is and both arguments are ignored.
        // Only the first call decides shouldVerifyMobile and isFromMainScreen.
        val router = loggedInRouter ?: loggedInBuilder.build2(view, shouldVerifyMobile, isFromMainScreen).also {
            loggedInRouter = it
            view.addView(it.view)
            attachChild(it)
        }
        // The cast requires the shell's interactor to implement LoggedInStreams.
        return router.interactor as LoggedInStreams
    }

    /**
     * The signed-in shell after a sign-in: a guest's shell lives on, its screens taking the user
     * that signed in; else a new one, where isFromMainScreen greets the user by name. With
     * detachLoggedOut the signed-out flow, kept behind the loading overlay until now, is closed.
     */
    fun attachLoggedInAfterLogin(isFromMainScreen: Boolean, detachLoggedOut: Boolean) {
        // The public attachLoggedIn always passes isFromMainScreen = false, so this is the only
        // path that can set it to true.
        attachLoggedIn(shouldVerifyMobile = true, isFromMainScreen = isFromMainScreen)
        if (detachLoggedOut) {
            // The splash is removed too, so once the logged-out flow is gone the shell is the only
            // screen left in the root view.
            detachSplash()
            detachLoggedOut()
            view.showLoading(LoadingOptions(false))
        }
    }

    fun detachLoggedIn() {
        loggedInRouter?.let {
            detachChild(it)
            view.removeView(it.view as View)
        }
        loggedInRouter = null
    }

    override fun willDetach() {
        // Removes the splash, the logged-out flow and the shell before the base class finishes
        // detaching. Each step does nothing if its slot is already empty.
        detachSplash()
        detachLoggedOut()
        detachLoggedIn()
        super.willDetach()
    }
}
