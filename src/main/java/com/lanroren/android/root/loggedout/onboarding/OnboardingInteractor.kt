/*
 * Drives the onboarding sign-up screen. While active, it wires the view's click and request
 * streams to listener callbacks, analytics and the user repository, and it removes the back-press
 * listener and subscriptions when it resigns. Email registration runs as one pipeline: each
 * request gets the injected email if it has none, then the user is created, registered through the
 * listener and given the referral code. A rejected referral code sets referralResult and
 * referralInProgress, so later submissions only retry the code, and back or close finish as
 * registered rather than closed. urlConfig, filled from the config stream, supplies the terms and
 * privacy links.
 */
package com.lanroren.android.root.loggedout.onboarding

import domain.TransactionRequests
import rx.flatMapCompletableToNotification
import scheduler.SchedulerProvider
import com.uber.rib.core.Interactor
import analytics.ReferralTracker
import common.AddDeliveryAddressView2
import events.AndroidEvents
import events.AndroidEventsService
import common.LoadingOptions
import io.reactivex.Completable
import io.reactivex.Notification
import io.reactivex.Observable
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.config.UrlConfig
import com.brivobex.data.exception.ReferralException
import com.brivobex.data.user.UserRepository
import com.brivobex.data.user.entity.CreateUserFields
import com.brivobex.data.user.entity.UserEntity
import io.reactivex.disposables.CompositeDisposable
import auth.registration.RegistrationRequest
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import config.ConfigStream
import login.LoginRequest
import util.openUrl
import javax.inject.Inject
import javax.inject.Named

class OnboardingInteractor : Interactor<OnboardingInteractor.OnboardingPresenterView, OnboardingChildPresenter>() {

    /**
     * Implemented by the onboarding view. Its click methods return streams that are subscribed in
     * didBecomeActive, and its show methods are called back from here.
     */
    interface OnboardingPresenterView : AddDeliveryAddressView2 {

        fun termsClicks(): Observable<Unit>
        fun privacyPolicyClicks(): Observable<Unit>
        fun showEmailSignUp()

        fun retryClicks(): Observable<Unit>
        fun handleBackPressed(): Boolean
        fun showReferralError()
        fun showEmail(value: String)

        fun close(): Observable<Unit>

        fun facebookClicks(): Observable<Unit>
        fun googleClicks(): Observable<Unit>
        fun emailSignUpClicks(): Observable<Unit>
        fun registrationRequests(): Observable<RegistrationRequest>
    }

    /**
     * Callbacks to the parent. registerUser is chained after user creation, and onRegistered is
     * called both after a successful sign-up and when leaving once the referral step is in
     * progress.
     */
    interface OnboardingListener {
        fun onClose()
        fun onRegistered()
        fun signUpWithFacebook()
        fun registerUser(email: String, password: String): Completable
        fun signUpWithGoogle()
        fun retry()
    }

    @Inject
    lateinit var presenter: OnboardingPresenterView

    @Inject
    lateinit var listener: OnboardingListener

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var onboardRequest: LoginRequest

    @Inject
    lateinit var configStream: ConfigStream

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    @field:Named("email")
    lateinit var email: String


    private var urlConfig: UrlConfig? = null

    // Set once the user exists but the referral code was rejected
    private var referralResult: Boolean? = null
    /**
     * Becomes true once a ReferralException has been seen and is never reset here, so back and
     * close then report onRegistered instead of onClose.
     */
    private var referralInProgress: Boolean = false
    /**
     * Holds the code from the latest request, so onFirstUserCreated can send it along with the new
     * user's id.
     */
    private var referralCode: String = ""

    private val disposables = CompositeDisposable()

    private val backCallback = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            // The view gets the first chance to consume back. Otherwise the listener is notified
            // and the event is always consumed here.
            return presenter.handleBackPressed() || run {
                if (referralInProgress) {
                    listener.onRegistered()
                } else {
                    listener.onClose()
                }
                true
            }
        }
    }

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(backCallback)
        disposables.dispose()
    }

    override fun didBecomeActive(view: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(view)
        androidEventsService.addListener(backCallback)

        // Only a RegisterAndLogin request carries an email to show up front.
        if (onboardRequest is LoginRequest.RegisterAndLogin) {
            presenter.showEmail((onboardRequest as LoginRequest.RegisterAndLogin).email)
        }

        configStream
            .getUrlStream()

            .subscribe(::setUrlConfig)
            .addTo(disposables)

        // Both link streams resolve to a URL string, so one opener serves both.
        Observable.merge(
            termsStream(),
            privacyPolicyStream()
        )
                .subscribe(context::openUrl)
                .addTo(disposables)

        presenter.retryClicks()
                .subscribe(::onRetry)
                .addTo(disposables)

        presenter.close()
                .subscribe(::onCloseRequested)
                .addTo(disposables)

        presenter.facebookClicks()
                .subscribe(::onFacebookSignUp)
                .addTo(disposables)

        presenter.googleClicks()
                .subscribe(::onGoogleSignUp)
                .addTo(disposables)

        presenter.emailSignUpClicks()
                .subscribe { trackEmailSignUpView(presenter, it) }
                .addTo(disposables)

        // Each request's Completable outcome arrives as a Notification, so onSignUpError and
        // onSignUpResult see completion and failure as ordinary items.
        presenter.registrationRequests()
                .map(::fillEmail)
                .flatMapCompletableToNotification(::onContinue)
                .compose(schedulerProvider.applySchedulers())
                .doOnNext(::onSignUpError)
                .subscribe(::onSignUpResult)
    }

    private fun createReferral(code: String): Completable {
        // Blank or whitespace-only codes, such as "  ", skip the repository and complete at once.
        return if (code.trim().isEmpty()) {
            Completable.complete()
        } else {
            userRepository.putReferralCode(code)
                .ignoreElement()
        }
    }

    private fun createUser(request: RegistrationRequest): Completable {
        // fillEmail has already replaced a null email with the injected one, so this !! holds on
        // the registration path.
        val email = request.email!!
        val password = request.password
        val firstName = request.firstName
        val lastName = request.lastName
        val mobileNo = request.mobileNo
        return userRepository.createUser(CreateUserFields(email, password, firstName, lastName, mobileNo))
    }

    private fun logSignUpMethod(method: String) {
        val bundle = Bundle().apply { putString("method", method) }
        firebaseAnalytics.logEvent("sign_up", bundle)
    }

    private fun privacyPolicyStream(): Observable<String> {
        return presenter.privacyPolicyClicks()
            .map(::privacyPolicyUrl)
    }

    private fun privacyPolicyUrl(it: Unit): String {
        // Falls back to a fixed address until the config stream has delivered a UrlConfig.
        return urlConfig?.privacyPolicy ?: "https://www.company.example/privacy-policy"
    }

    private fun setUrlConfig(config: UrlConfig) {
        this.urlConfig = config
    }

    private fun createUserWithReferral(request: RegistrationRequest): Completable {
        // Registration through the listener starts only after createUser completes. A failure in
        // either step ends the chain before the referral step.
        return createUser(request)
            .andThen(listener.registerUser(request.email!!, request.password))
    }

    private fun termsStream(): Observable<String> {
        return presenter.termsClicks()
            .map(::termsUrl)
    }

    private fun termsUrl(it: Unit): String {
        return urlConfig?.termsAndConditions ?: "https://www.company.example/terms-conditions"
    }

    private fun onFirstUserCreated(entity: UserEntity) {
        ReferralTracker.trackSignUp(entity.id.toString(), referralCode)
    }

    private fun trackEmailSignUpView(view: OnboardingPresenterView, it: Unit) {
        firebaseAnalytics.logEvent("view_email_signup", null)
        view.showEmailSignUp()
    }

    /**
     * Keeps an email the view supplied and fills in the injected one only when it is missing.
     */
    private fun fillEmail(it: RegistrationRequest): RegistrationRequest {
        return if (it.email == null) {
            it.copy(email = email)
        } else {
            it
        }
    }

    private fun onContinue(request: RegistrationRequest): Completable {
        referralCode = request.referralNo
        presenter.showLoading(LoadingOptions(true))
        // Example: a first submit with code ABC runs createUser, registerUser and
        // putReferralCode(ABC). If that throws ReferralException, referralResult becomes true, and
        // the next submit with XYZ only calls putReferralCode(XYZ). A false referralResult would
        // complete without any calls.
        return if (referralResult != null) {
            if (referralResult!!) createReferral(referralCode) else Completable.complete()
        } else {
            createUserWithReferral(request)
                .andThen(createReferral(referralCode))
        }
    }

    /**
     * Runs for every outcome, success or error, so the loading indicator shown in onContinue is
     * always hidden.
     */
    private fun onSignUpError(notification: Notification<*>) {
        presenter.showLoading(LoadingOptions(false))
    }

    private fun onSignUpResult(result: Notification<*>) {
        if (result.isOnComplete) {
            // Clearing referralResult means a later submission would create the user again from
            // scratch.
            referralResult = null
            logSignUpMethod("email")

            listener.onRegistered()

            // Refreshes the user to get the new id for referral tracking. A failure here is only
            // logged and does not undo the registration.
            userRepository.getCurrentUser(TransactionRequests.Refresh)
                .subscribe(::onFirstUserCreated) {
                    Timber.d(it)
                }.addTo(disposables)

        } else if (result.isOnError) {
            val e = result.error!!
            // Only a referral rejection marks the user as already created; any other error leaves
            // the next attempt to create the user again. Every error is shown.
            if (e is ReferralException) {
                referralResult = true
                referralInProgress = true
                presenter.showReferralError()
            }
            presenter.showError(e)
        }
    }

    private fun onRetry(unit: Unit) {
        listener.retry()
    }

    private fun onCloseRequested(unit: Unit) {
        if (referralInProgress) {
            listener.onRegistered()
        } else {
            listener.onClose()
        }
    }

    private fun onFacebookSignUp(unit: Unit) {
        // Each social sign-up path logs its method before handing off to the listener, whereas
        // email logs its method only after success.
        logSignUpMethod("facebook")
        listener.signUpWithFacebook()
    }

    private fun onGoogleSignUp(unit: Unit) {
        logSignUpMethod("google")
        listener.signUpWithGoogle()
    }

}
