/*
 * Runs a mobile-number verification screen as a RIB interactor. On activation it subscribes to
 * user status, URL config and the presenter's input streams, and on resign it clears those
 * subscriptions and removes the back-press listener. A number is sent to the repository, which
 * returns a resend id; later resend and verify calls need that id. The streams share mutable
 * fields (mobile, resendId, verified, urlConfig), so each handler relies on values an earlier
 * event stored. Loading is turned on before each request and turned off when its result arrives.
 */
package com.lanroren.android.root.loggedin.mobileverification

import android.content.Context
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.config.UrlConfig
import com.brivobex.data.user.UserRepository
import com.brivobex.data.user.entity.UserEntity
import config.ConfigStream
import io.reactivex.Completable
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import request.MobileAndReferrerRequest
import rx.flatMapCompletableToNotification
import rx.switchMapToNotification
import scheduler.SchedulerProvider
import app.state.StateRelay
import timber.log.Timber
import common.AddDeliveryAddressView2
import events.AndroidEvents.AndroidEventsListener
import events.AndroidEventsService
import common.LoadingOptions
import userstatus.UserStatus
import userstatus.UserStatusStream
import util.openUrl
import javax.inject.Inject
import javax.inject.Named

/**
 * Every injected field is lateinit or defaulted, so injection must finish before didBecomeActive
 * reads them.
 */
class MobileVerificationFragment :
    Interactor<MobileVerificationFragment.MobileVerificationPresenter, MobileVerificationRouter>() {
    @Inject
    lateinit var presenter: MobileVerificationPresenter

    @Inject lateinit var userStatusStream: UserStatusStream

    @Inject lateinit var userRepository: UserRepository

    @Inject lateinit var schedulerProvider: SchedulerProvider

    @Inject lateinit var refreshUserStream: StateRelay

    @Inject lateinit var androidEventsService: AndroidEventsService

    /**
     * When true, handleUserLoaded shows either the profile or the filled number; when false, it
     * updates the verified state instead.
     */
    @JvmField @Inject @field:Named("isOverlay") var overlayMode = false

    /**
     * When true, didBecomeActive resets the presenter to unverified before any user status
     * arrives.
     */
    @JvmField @Inject @field:Named("isFromOnboarding") var fromOnboarding = false
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject lateinit var configStream: ConfigStream

    @Inject lateinit var context: Context

    /**
     * Set only outside overlay mode when the loaded user has no mobile; submitMobile uses it to
     * choose between saving the number and sending a code.
     */
    private var verified = false

    private var user: UserEntity? = null

    /**
     * Last known number, taken from the loaded user, a non-empty input or a referral request;
     * resend calls and showResendError read it.
     */
    private var mobile: String? = null

    private var urlConfig: UrlConfig? = null

    /**
     * Id returned by a send-code call; verifyCode and resendVerificationCode throw
     * IllegalStateException while it is null, so a code must be sent first.
     */
    private var resendId: String? = null

    @Inject lateinit var listener: VerificationListener

    private val disposables = CompositeDisposable()

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(backPressListener)
        disposables.clear()
    }

    /**
     * Loading is switched on here and switched off by handleUserLoaded once a LoggedIn status
     * arrives.
     */
    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)
        androidEventsService.addListener(backPressListener)

        firebaseAnalytics.logEvent("view_mobile_verification", null)

        // Each config emission replaces urlConfig, so links opened later use the newest URLs.
        disposables.add(configStream.getUrlStream().subscribe(this::applyUrlConfig))

        // The filter passes only LoggedIn statuses, so the cast in map cannot fail.
        disposables.add(
            userStatusStream
                .observable()
                .filter { it is UserStatus.LoggedIn }
                .map { it as UserStatus.LoggedIn }
                .subscribe(this::handleUserLoaded)
        )

        if (fromOnboarding) {
            presenter.setVerifiedState(false)
        }

        presenter.showLoading(true)

        // Terms and privacy taps become one stream of URLs, each opened through the injected
        // context.
        disposables.add(
            Observable.merge(buildTermsStream(), buildPrivacyPolicyStream()).subscribe(context::openUrl)
        )

        // A close event from the presenter runs the same logic as a hardware back press.
        disposables.add(presenter.close().subscribe { handleBackClose() })

        // These four presenter chains are added to disposables, so clearing disposables in
        // willResignActive ends them.
        disposables.add(presenter
            .observeMobileChanges()
            .switchMapToNotification { requestVerificationCode(it) }
            .observeOn(schedulerProvider.ui())
            .doOnNext { hideLoading(it) }
            .subscribe { handleVerifyCodeResult(it) })

        // A refresh resends a code for the stored mobile and resendId; a newer refresh switches
        // away from a pending one, and a successful result replaces resendId.
        disposables.add(presenter
            .observeRefresh()
            .switchMapToNotification { resendVerificationCode(it) }
            .observeOn(schedulerProvider.ui())
            .doOnNext { hideLoadingAfterResend(it) }
            .subscribe { handleUserStatus(it) })

        // Saves the referral code and mobile together; on completion the user refresh relay is
        // emitted.
        disposables.add(presenter
            .observeReferralCode()
            .flatMapCompletableToNotification { putReferralAndMobile(it) }
            .observeOn(schedulerProvider.ui())
            .subscribe { handleMobileSaved(it) })

        // The accepted-terms event carries the entered code, which is checked against the stored
        // resendId.
        disposables.add(presenter
            .observeTermsAccepted()
            .flatMapCompletableToNotification { verifyCode(it) }
            .observeOn(schedulerProvider.ui())
            .doOnNext { hideLoadingAfterVerify(it) }
            .subscribe { handleCodeVerified(it) })

        // Resend input goes through submitMobile, whose subscriptions are made there rather than
        // in this chain.
        disposables.add(presenter.observeResend().subscribe(this::submitMobile))
    }

    /**
     * The referral save has its result dropped and its error turned into completion, so a failing
     * referral code never stops putMobile; only putMobile's error reaches handleMobileSaved.
     */
    private fun putReferralAndMobile(request: MobileAndReferrerRequest): Completable {
        presenter.showLoading(LoadingOptions(isLoading = true))
        mobile = request.mobile
        return userRepository
            .putReferralCode(request.referrer)
            .ignoreElement().onErrorComplete()
            .andThen(userRepository.putMobile(request.mobile))
    }

    /**
     * Throws before any request or analytics event when no code has been sent yet.
     */
    private fun verifyCode(code: String): Completable {
        if (resendId == null) throw IllegalStateException("ResendId should not be null")
        firebaseAnalytics.logEvent("complete_mobile_verification", null)
        presenter.showLoading(LoadingOptions(isLoading = true))
        return userRepository.verify(code, resendId!!)
    }

    /**
     * With verified true the number is just saved and the screen closes; with verified false a
     * code is sent and its returned id is kept for resend and verify.
     */
    private fun submitMobile(mobileInput: String) {
        mobile = mobileInput
        presenter.showLoading(LoadingOptions(isLoading = true))
        if (verified) {
            // An already verified user only saves the new number
            userRepository
                .putMobile(mobileInput)
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .doOnError(this::hideLoadingOnError)
                .subscribe({ closeVerification() }, presenter::showError)
        } else {
            firebaseAnalytics.logEvent("submit_mobile_verification", null)
            presenter.showLoading(true)
            userRepository
                .sendVerificationCode(mobileInput)
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .doOnEvent { _, _ -> onSendCodeFinished() }
                .subscribe({ onSendCodeSuccess(mobileInput, it) }, presenter::showError)
        }
    }

    private fun hideLoadingOnError(error: Throwable) {
        presenter.showLoading(LoadingOptions(isLoading = false))
    }

    /**
     * The refresh relay is emitted before the listener is told to close.
     */
    private fun closeVerification() {
        refreshUserStream.emit()
        listener.onClose()
    }

    private fun onSendCodeFinished() {
        presenter.showLoading(LoadingOptions(isLoading = false))
    }

    /**
     * Stores the returned id so later resend and verify calls can use it.
     */
    private fun onSendCodeSuccess(mobileInput: String, result: String) {
        refreshUserStream.emit()
        resendId = result
        presenter.showMobileError(mobileInput)
    }

    private fun handleBackClose() {
        backPressListener.onBackPressed()
    }

    /**
     * Returns true on both paths, so the back press is always consumed; when the presenter does
     * not handle it, the listener closes the screen.
     */
    private val backPressListener =
        object : AndroidEventsListener {
            override fun onBackPressed(): Boolean {
                if (presenter.isBackHandled()) return true
                listener.onClose()
                return true
            }
        }

    /**
     * mobile!! assumes the loaded user's mobile is non-null. In overlay mode an empty mobile shows
     * the profile and a non-empty one shows the number; outside overlay mode, verified is updated
     * only when no mobile is saved, and otherwise keeps its earlier value.
     */
    private fun handleUserLoaded(status: UserStatus.LoggedIn) {
        user = status.user
        presenter.showLoading(LoadingOptions(isLoading = false))
        mobile = status.user.mobile
        if (overlayMode) {
            if (mobile!!.isEmpty()) {
                presenter.showUserProfile(status.user.firstName, status.user.image)
            } else {
                presenter.showMobileFilled(mobile!!)
            }
        } else {
            if (mobile!!.isEmpty()) {
                verified = status.user.isVerified
                presenter.setVerifiedState(verified)
            }
        }
    }

    /**
     * Each privacy tap maps to the configured URL, or to the built-in fallback while no config has
     * arrived.
     */
    private fun buildPrivacyPolicyStream(): Observable<String> {
        return presenter.observePrivacyPolicy().map {
            urlConfig?.privacyPolicy ?: "https://www.orderapp.example/privacy-policy"
        }
    }

    private fun applyUrlConfig(config: UrlConfig) {
        urlConfig = config
    }

    /**
     * Same fallback rule as the privacy stream, using the terms URL.
     */
    private fun buildTermsStream(): Observable<String> {
        return presenter.observeTerms().map {
            urlConfig?.termsAndConditions ?: "https://www.orderapp.example/terms-conditions"
        }
    }

    /**
     * Empty input calls the no-argument send and leaves mobile unchanged; non-empty input first
     * replaces mobile and sends to that number.
     */
    private fun requestVerificationCode(input: String): Observable<String> {
        presenter.showLoading(LoadingOptions(isLoading = true))
        return if (input.isEmpty()) {
            userRepository.sendVerificationCode().toObservable()
        } else {
            mobile = input
            userRepository.sendVerificationCode(mobile).toObservable()
        }
    }

    private fun hideLoading(notification: Notification<String>) {
        presenter.showLoading(LoadingOptions(isLoading = false))
    }

    /**
     * On success the new resendId is stored and mobile!! is passed on, which relies on mobile
     * being set by a user load or a non-empty input. Completion notifications are ignored.
     */
    private fun handleVerifyCodeResult(notification: Notification<String>) {
        if (notification.isOnNext) {
            resendId = notification.value
            presenter.showResendError(mobile!!)
        } else if (notification.isOnError) {
            Timber.e(notification.error!!)
            presenter.showError(notification.error!!)
        }
    }

    /**
     * The Unit argument carries nothing; the stored mobile and resendId drive the request.
     */
    private fun resendVerificationCode(it: Unit): Observable<String> {
        if (resendId == null) throw IllegalStateException("ResendId should not be null")
        presenter.showLoading(LoadingOptions(isLoading = true))
        return userRepository.sendVerificationCode(mobile, resendId).toObservable()
    }

    private fun hideLoadingAfterResend(notification: Notification<String>) {
        presenter.showLoading(LoadingOptions(isLoading = false))
    }

    private fun handleUserStatus(notification: Notification<String>) {
        if (notification.isOnNext) {
            resendId = notification.value
            presenter.showSuccess()
        } else if (notification.isOnError) {
            Timber.e(notification.error!!)
            presenter.showError(notification.error!!)
        }
    }

    /**
     * Loading is hidden here only on error; on completion the refresh relay is emitted.
     */
    private fun handleMobileSaved(notification: Notification<*>) {
        if (notification.isOnComplete) {
            refreshUserStream.emit()
        } else if (notification.isOnError) {
            presenter.showLoading(LoadingOptions(isLoading = false))
            Timber.e(notification.error!!)
            presenter.showError(notification.error!!)
        }
    }

    private fun hideLoadingAfterVerify(notification: Notification<*>) {
        presenter.showLoading(LoadingOptions(isLoading = false))
    }

    /**
     * Success is reported to the listener only when the verify Completable completes; errors are
     * logged and shown.
     */
    private fun handleCodeVerified(notification: Notification<*>) {
        if (notification.isOnComplete) {
            listener.onVerificationSuccess()
        } else if (notification.isOnError) {
            Timber.e(notification.error!!)
            presenter.showError(notification.error!!)
        }
    }

    /**
     * The observe methods are the inputs subscribed in didBecomeActive; the show and set methods
     * are the outputs this interactor drives.
     */
    interface MobileVerificationPresenter : AddDeliveryAddressView2 {
        fun showMobileFilled(mobile: String)

        fun setVerifiedState(verified: Boolean)

        fun observeReferralCode(): Observable<MobileAndReferrerRequest>

        fun observeRefresh(): Observable<Unit>

        fun showResendError(mobile: String)

        fun observeTerms(): Observable<Unit>

        fun observeMobileChanges(): Observable<String>

        fun showLoading(show: Boolean)

        fun showUserProfile(name: String, image: String?)

        fun observePrivacyPolicy(): Observable<Unit>

        /**
         * True means the view consumed the back press itself, so the listener is not asked to
         * close.
         */
        fun isBackHandled(): Boolean

        fun observeTermsAccepted(): Observable<String>

        fun showMobileError(mobile: String)

        fun observeResend(): Observable<String>

        fun showSuccess()

        fun close(): Observable<Unit>
    }

    /**
     * onVerificationSuccess follows a verified code; onClose follows back or close events, or a
     * verified user saving a number.
     */
    interface VerificationListener {
        fun onVerificationSuccess()

        fun onClose()
    }
}
