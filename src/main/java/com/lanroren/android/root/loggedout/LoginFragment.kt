/*
 * Runs the logged-out login screen as an interactor. On activation it sets an initial screen state
 * from the injected LoginRequest variant, then subscribes to the presenter's input streams and
 * sends each one to a handler. Google, Facebook and email-password logins all go through
 * authenticate, which runs the provider's flow on the io scheduler, returns to the ui scheduler,
 * hides the loader on every outcome and, on success, logs the method, commits the authentication
 * and notifies the Listener. Email checks and password resets follow the same io-then-ui pattern
 * against UserRepository. The shared CompositeDisposable and the back-press listener are both torn
 * down in willResignActive, and OnboardingCallbacks feeds onboarding events back into the same
 * login paths.
 */
package com.lanroren.android.root.loggedout

import android.content.Context
import android.os.Bundle
import com.lanroren.android.root.loggedout.onboarding.OnboardingInteractor
import login.LoginRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.authentication.BrivoBexAuthenticator
import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.provider.EmailLoginProvider
import com.brivobex.authentication.provider.FacebookLoginProvider
import com.brivobex.authentication.provider.GoogleLoginProvider
import com.brivobex.authentication.provider.Provider
import com.brivobex.data.user.UserRepository
import com.uber.rib.core.Interactor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import scheduler.SchedulerProvider
import common.AddDeliveryAddressView2
import events.AndroidEvents
import events.AndroidEventsService
import common.LoadingOptions
import userstatus.MutableUserStatusStream
import userstatus.UserStatus

/**
 * The second type argument is the router type, so every cast of router to OnboardingPresenter
 * below relies on this declaration.
 */
class LoginFragment : Interactor<LoginFragment.Presenter, OnboardingPresenter>() {

    /**
     * Only the Observable-returning members are inputs; the rest are commands. showLoading and
     * showError are used below but not declared here, so they come from AddDeliveryAddressView2.
     */
    interface Presenter : AddDeliveryAddressView2 {
        fun setLoading(loading: Boolean)
        /**
         * Every call in this file omits the argument, so visible is always false here.
         */
        fun showLoginOptions(visible: Boolean = false)
        fun showEmailLoginScreen(email: String)
        fun showRegisterAndLogin(email: String)
        fun hideProgress()
        fun skipClicks(): Observable<Unit>
        fun facebookClicks(): Observable<Unit>
        /**
         * The first value is passed as the email and the second as the password, as
         * onLoginSubmitted shows.
         */
        fun loginSubmits(): Observable<Pair<String, String>>
        fun forgotPasswordClicks(): Observable<String>
        fun completeLogin()
        fun showEmailLogin()
        fun emailChecks(): Observable<String>
        fun googleClicks(): Observable<Unit>
        fun dismissClicks(): Observable<Unit>
        fun backClicks(): Observable<Unit>
        /**
         * When this returns true, the back press is consumed before the onboarding checks run.
         */
        fun canHandleBack(): Boolean
        fun close(): Observable<Unit>
    }

    /**
     * onAuthRequested fires after a successful login or registration; onFinished ends the flow
     * without authentication.
     */
    interface Listener {
        fun onFinished()
        fun onAuthRequested(onboardingFirstTime: Boolean)
    }

    @Inject lateinit var presenter: Presenter
    @Inject lateinit var brivoBexAuthenticator: BrivoBexAuthenticator
    @Inject lateinit var facebookLoginProvider: FacebookLoginProvider
    @Inject lateinit var googleLoginProvider: GoogleLoginProvider
    @Inject lateinit var emailLoginProviderBuilder: EmailLoginProvider.Builder
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var androidEventsService: AndroidEventsService
    @Inject lateinit var onboardRequest: LoginRequest
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var context: Context
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics
    @Inject lateinit var listener: Listener
    @Inject lateinit var mutableUserStatusStream: MutableUserStatusStream

    /**
     * Cleared, not disposed, on resign, so the same container can take new subscriptions on the
     * next activation.
     */
    private val disposables = CompositeDisposable()

    // Handles the back press: the presenter goes first, then a running onboarding is closed before completing the login.
    private val backPressListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            if (presenter.canHandleBack()) return true

            // The router is the OnboardingPresenter that shows and closes the onboarding.
            val onboardingPresenter = router as OnboardingPresenter
            // An animating onboarding is closed first, and completeLogin runs only in the close
            // callback; returning false leaves the press unhandled.
            if (onboardingPresenter.isAnimating()) {
                onboardingPresenter.closeOnboarding {
                    presenter.completeLogin()
                }
                return true
            }
            return false
        }
    }

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(backPressListener)
        // Stops every stream subscribed in didBecomeActive and any auth, reset or email-check
        // request still running.
        disposables.clear()
    }

    override fun didBecomeActive(view: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(view)

        // Paired with removeListener in willResignActive, so the listener is registered only while
        // the interactor is active.
        androidEventsService.addListener(backPressListener)

        when (onboardRequest) {
            is LoginRequest.LoginOnly -> {
                presenter.setLoading(false)
                presenter.showLoginOptions()
                presenter.close().subscribe { listener.onFinished() }
            }
            is LoginRequest.RegisterAndLogin -> {
                presenter.setLoading(false)
                (this.router as OnboardingPresenter).showOnboarding(false)
                presenter.close().subscribe { onCloseTapped() }.addTo(disposables)
                // An explicit cast is needed because onboardRequest is a mutable lateinit
                // property, which Kotlin will not smart-cast.
                presenter.showRegisterAndLogin((onboardRequest as LoginRequest.RegisterAndLogin).email)
            }
            is LoginRequest.OnboardRequestDefault -> {
                firebaseAnalytics.logEvent("view_welcome", null)
                // The default request leaves the loader on and subscribes no close handler.
                presenter.setLoading(true)
            }
        }

        // These eight streams are subscribed for every request variant after the branch above.
        presenter.skipClicks().subscribe { onSkipTapped() }.addTo(disposables)
        presenter.googleClicks().subscribe { onGoogleTapped() }.addTo(disposables)
        presenter.facebookClicks().subscribe { onFacebookTapped() }.addTo(disposables)
        presenter.loginSubmits().subscribe { onLoginSubmitted(it) }.addTo(disposables)
        presenter.dismissClicks().subscribe { onDismissTapped() }.addTo(disposables)
        presenter.forgotPasswordClicks().subscribe { onForgotPasswordTapped(it) }.addTo(disposables)
        presenter.emailChecks().subscribe { onEmailSubmitted(it) }.addTo(disposables)
        presenter.backClicks().subscribe { onBackTapped() }.addTo(disposables)
    }

    private fun logLoginEvent(provider: Provider) {
        // Any other Provider subtype falls to the else branch.
        val method = when (provider) {
            is FacebookLoginProvider -> "facebook"
            is GoogleLoginProvider -> "google"
            is EmailLoginProvider -> "email"
            else -> ""
        }
        val bundle = Bundle()
        bundle.putString("method", method)
        firebaseAnalytics.logEvent("login", bundle)
    }

    private fun startFacebookLogin() {
        authenticate(facebookLoginProvider)
    }

    private fun startGoogleLogin() {
        authenticate(googleLoginProvider)
    }

    private fun showEmailRegistration(email: String) {
        (router as OnboardingPresenter).showOnboarding(true, email)
    }

    private fun authenticate(provider: Provider) {
        // A blocking loader stays up until onAuthFailure hides it.
        presenter.showLoading(LoadingOptions(true, message = "Logging you in...", blocking = true))
        // doOnEvent is placed before subscribe, so the loader is hidden before either handler
        // runs; on error, for example, the loader hides first and then onAuthError shows the
        // throwable.
        brivoBexAuthenticator.startAuthenticationFlow(provider)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnEvent(::onAuthFailure)
                .subscribe({ onAuthSuccess(provider, it) }, ::onAuthError)
                .addTo(disposables)
    }

    // Runs once the flow ends, on success as well as on error, and hides the loading indicator.
    private fun onAuthFailure(authEntity: AuthEntity?, throwable: Throwable?) {
        presenter.showLoading(LoadingOptions(false))
    }

    private fun onAuthSuccess(provider: Provider, authEntity: AuthEntity) {
        logLoginEvent(provider)
        brivoBexAuthenticator.commitAuthentication()
        // Passes true only when onboardRequest equals OnboardRequestDefault; LoginOnly and
        // RegisterAndLogin pass false.
        listener.onAuthRequested(onboardRequest == LoginRequest.OnboardRequestDefault)
    }

    private fun onAuthError(throwable: Throwable) {
        presenter.showError(throwable)
    }

    private fun onSkipTapped() {
        firebaseAnalytics.logEvent("tap_skip_button", null)
        listener.onFinished()
    }

    private fun onGoogleTapped() {
        firebaseAnalytics.logEvent("tap_google_button", null)
        startGoogleLogin()
    }

    private fun onCloseTapped() {
        listener.onFinished()
    }

    private fun onFacebookTapped() {
        firebaseAnalytics.logEvent("tap_facebook_button", null)
        startFacebookLogin()
    }

    private fun onLoginSubmitted(credentials: Pair<String, String>) {
        firebaseAnalytics.logEvent("TAP_LOGIN", null)
        // The injected builder is reused: each submission sets fresh credentials before build.
        val emailLoginProvider = emailLoginProviderBuilder
                .setEmailPassword(credentials.first, credentials.second)
                .build()
        authenticate(emailLoginProvider)
    }

    private fun onDismissTapped() = presenter.showEmailLogin()

    private fun onForgotPasswordTapped(email: String) {
        firebaseAnalytics.logEvent("tap_forgot_password", null)
        // The loader is shown only for the default request, but onResetError hides it for every
        // request.
        if(onboardRequest is LoginRequest.OnboardRequestDefault) {
            presenter.showLoading(LoadingOptions(true))
        }
        // The loader is turned off first, either way; then the error is shown, or on success the
        // progress indicator is hidden.
        userRepository.resetPassword(email)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnEvent(::onResetError)
                .subscribe({ presenter.hideProgress() }, presenter::showError)
                .addTo(disposables)
    }

    /**
     * For a Completable, doOnEvent passes null on completion and the error on failure; the
     * argument is ignored either way.
     */
    private fun onResetError(throwable: Throwable?) {
        presenter.showLoading(LoadingOptions(false))
    }

    private fun onEmailSubmitted(email: String) {
        presenter.showLoading(LoadingOptions(true))
        // The Single's Boolean goes to onEmailCheckResult only after onEmailCheckError has hidden
        // the loader.
        userRepository.checkEmail(email)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnEvent(::onEmailCheckError)
                .subscribe({ onEmailCheckResult(email, it) }, presenter::showError)
                .addTo(disposables)
    }

    private fun onEmailCheckError(emailAvailable: Boolean?, throwable: Throwable?) = presenter.showLoading(LoadingOptions(false))

    private fun onEmailCheckResult(email: String, emailAvailable: Boolean) {
        // true opens the password screen for that email; false opens onboarding in registration
        // mode with the email.
        if (emailAvailable) {
            presenter.showEmailLoginScreen(email)
        }
        else {
            showEmailRegistration(email)
        }
    }

    private fun onBackTapped() {
        // Back from the login screen sets the user status to GuestState instead of calling the
        // Listener.
        mutableUserStatusStream.setStatus(UserStatus.GuestState)
    }

    /**
     * Declared inner so it can read the outer onboardRequest, router, listener and authenticator.
     */
    inner class OnboardingCallbacks: OnboardingInteractor.OnboardingListener {
        override fun onClose() {
            // For RegisterAndLogin, closing onboarding ends the whole flow; otherwise only the
            // onboarding is hidden, returning to the login screen.
            if (onboardRequest is LoginRequest.RegisterAndLogin) {
                listener.onFinished()
            } else {
                (router as OnboardingPresenter).hideOnboarding()
            }
        }

        override fun signUpWithFacebook() {
            startFacebookLogin()
        }

        override fun signUpWithGoogle() {
            startGoogleLogin()
        }

        override fun retry() {
            (router as OnboardingPresenter).addOnboarding {
                dismissLoginOptions()
            }
        }

        private fun commitAuthenticationOnSuccess(authEntity: AuthEntity) {
            brivoBexAuthenticator.commitAuthentication()
        }

        private fun dismissLoginOptions() {
            presenter.showLoginOptions()
        }

        override fun onRegistered() {
            // Uses the same flag rule as onAuthSuccess, but does not log a login event.
            listener.onAuthRequested(onboardRequest == LoginRequest.OnboardRequestDefault)
        }

        override fun registerUser(email: String, password: String): Completable {
            val loginProvider = emailLoginProviderBuilder.setEmailPassword(email, password).build()
            // ignoreElement turns the auth Single into a Completable, so the caller sees only
            // completion or error. No schedulers or loader are set here, so the caller's
            // subscription decides the thread, and commit happens only if the flow succeeds.
            return brivoBexAuthenticator.startAuthenticationFlow(loginProvider).doOnSuccess(::commitAuthenticationOnSuccess).ignoreElement()
        }
    }
}
