/*
 * Drives a menu screen by turning presenter click streams into analytics events, child attachments
 * through the router, or login requests. Payment, redeem and refer-a-friend taps only proceed when
 * the cached `loggedIn` flag is true, and that flag follows the user status stream.
 * `paymentDelegate` is set and cleared by the payments child through `PaymentsListener`, and
 * payment taps only reach that delegate. Subscriptions and the back-press listener live from
 * `didBecomeActive` to `willResignActive`. The workflow methods give steps that wait for login and
 * a child's subject before finishing, and some of them close the menu after a delay.
 */
package com.lanroren.android.root.loggedin.menu

import android.os.Handler
import android.os.Looper
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import com.lanroren.android.root.loggedin.loyalty.LoyaltyInteractor
import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileInteractor
import com.lanroren.android.root.loggedin.payments.PaymentsCallback
import com.lanroren.android.root.loggedin.payments.PaymentsFragment
import com.lanroren.android.root.loggedin.redemption.RedemptionInteractor
import com.lanroren.android.root.loggedin.referrals.ReferralsInteractor
import com.lanroren.android.root.loggedin.support.SupportInteractor
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryFragment.Listener as TransactionHistoryFragmentListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.config.MenuConfig
import com.brivobex.data.payments.model.PaymentToken
import com.uber.rib.workflow.core.Step
import config.ConfigStream
import events.AndroidEvents
import events.AndroidEventsService
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import login.LoginRequest
import login.LoginRequestStream
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import workflow.WorkflowProvider

class MenuInteractor: Interactor<MenuInteractor.MenuPresenter, MenuRouter>(), WorkflowProvider {
    @Inject lateinit var presenter: MenuPresenter
    @Inject lateinit var userStatusStream: MutableUserStatusStream
    @Inject lateinit var configStream: ConfigStream
    @Inject lateinit var analytics: FirebaseAnalytics
    @Inject lateinit var androidEventsService: AndroidEventsService
    @Inject lateinit var listener: MenuListener
    @Inject lateinit var loginRequestStream: LoginRequestStream

    /**
     * Stays null until the payments child calls `onAttached`, and goes back to null on
     * `onDetached`, so a logged-in payment tap in between does nothing.
     */
    private var paymentDelegate: PaymentsCallback? = null
    /**
     * Starts as false, so any gated tap before the status stream first emits is treated as logged
     * out and triggers a login request.
     */
    private var loggedIn = false
    private val disposables = CompositeDisposable()

    // Always consumes the event; closes the menu unless the presenter handles it itself.
    private val backPressListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            if (presenter.canHandleBack()) {
                return true
            }
            listener.onClose()
            return true
        }
    }

    /**
     * Attaches the profile and payments children on every activation, whatever the login state, so
     * the payments delegate can be present before the first payment tap.
     */
    override fun didBecomeActive(container: Bundle?) {
        super.didBecomeActive(container)
        androidEventsService.addListener(backPressListener)

        configStream.menu()
            .subscribe(presenter::applyMenuConfig)
            .addTo(disposables)

        // Each emission overwrites the flag, and any status other than `UserStatus.LoggedIn`
        // counts as logged out.
        userStatusStream.observable()
            .subscribe { status -> loggedIn = status is UserStatus.LoggedIn }
            .addTo(disposables)

        (this.getRouter() as MenuRouter).attachMenuProfile()
        (this.getRouter() as MenuRouter).attachPayments()

        // Every click subscription goes into `disposables`, so `willResignActive` stops all of
        // them together.
        presenter.payments()
            .subscribe { onPaymentTapped() }
            .addTo(disposables)

        presenter.redeemCodeClicks()
            .subscribe { onRedeemTapped() }
            .addTo(disposables)

        presenter.referAFriendClicks()
            .subscribe { onReferAFriendTapped() }
            .addTo(disposables)

        presenter.supportClicks()
            .subscribe { onSupportTapped() }
            .addTo(disposables)

        presenter.close()
            .subscribe { onCloseTapped() }
            .addTo(disposables)

    }

    /**
     * Undoes what `didBecomeActive` set up: stream subscriptions and the back-press registration.
     */
    override fun willResignActive() {
        super.willResignActive()
        disposables.dispose()
        androidEventsService.removeListener(backPressListener)
    }

    /**
     * The analytics event is logged before the login check, so it is recorded even when the tap
     * only leads to a login request; this handler does not attach referrals once login completes.
     */
    private fun onReferAFriendTapped() {
        analytics.logEvent("tap_refer_a_friend", null)
        if (loggedIn) {
            (this.getRouter() as MenuRouter).attachReferrals()
        } else {
            requestLogin()
        }
    }

    /**
     * Support is the only menu action here that is not gated on login.
     */
    private fun onSupportTapped() {
        analytics.logEvent("tap_support", null)
        (this.getRouter() as MenuRouter).attachSupport()
    }

    /**
     * When logged in, the request goes to the payments child's delegate rather than the router.
     */
    private fun onPaymentTapped() {
        analytics.logEvent("tap_payment", null)
        if (loggedIn) {
            paymentDelegate?.onPaymentRequested()
        } else {
            requestLogin()
        }
    }

    private fun onRedeemTapped() {
        analytics.logEvent("tap_redeem_code", null)
        if (loggedIn) {
            (this.getRouter() as MenuRouter).attachRedemption()
        } else {
            requestLogin()
        }
    }

    /**
     * Calls `onClose` with its default `false`; only `MenuProfileListener` passes a real login
     * state.
     */
    private fun onCloseTapped() {
        listener.onClose()
    }

    interface MenuListener {
        fun onClose(loggedIn: Boolean = false)
    }

    /**
     * Waits for a logged-in status, then attaches redemption and takes the interactor that the
     * attach hands to the redemption subject, so a logged-out user's request stays pending until
     * login; the menu closes two seconds after redemption is attached.
     */
    override fun redemptionWorkflow() = Step
        .from(userStatusStream.observable()
            .filter { it is UserStatus.LoggedIn }
            .flatMap { (this.getRouter() as MenuRouter).apply { attachRedemption() }.redemptionSubject }
            .map { Step.Data.toActionableItem(it) }
            .firstOrError()
            .doOnSuccess { scheduleClose() }
        )

    /**
     * Unlike the other workflows, this one has no login filter and no delayed close. Support is
     * attached in `doOnSubscribe`, so the child exists before its subject can emit the item that
     * finishes the step.
     */
    override fun supportWorkflow() = Step
        .from((this.getRouter() as MenuRouter).supportSubject
            .map { Step.Data.toActionableItem(it) }
            .firstOrError()
            .doOnSubscribe {
                (this.getRouter() as MenuRouter).attachSupport()
            }
        )

    /**
     * Follows the same pattern as `redemptionWorkflow`: it waits for a logged-in status, attaches
     * referrals, takes the first item from the referrals subject, then closes the menu two seconds
     * later.
     */
    override fun referralsWorkflow() = Step
        .from(userStatusStream.observable()
            .filter { it is UserStatus.LoggedIn }
            .flatMap { (this.getRouter() as MenuRouter).apply { attachReferrals() }.referralsSubject }
            .map { Step.Data.toActionableItem(it) }
            .firstOrError()
            .doOnSuccess { scheduleClose() }
        )

    /**
     * No attach is needed because `didBecomeActive` already attached payments. After the first
     * payments item, it waits 500 ms and then asks the delegate for payment, which is skipped if
     * no delegate is attached by then, and the menu stays open.
     */
    override fun paymentsWorkflow() = Step
        .from(userStatusStream.observable()
            .filter { it is UserStatus.LoggedIn }
            .flatMap { (this.getRouter() as MenuRouter).paymentsSubject }
            .map { Step.Data.toActionableItem(it) }
            .firstOrError()
            .doOnSuccess {
                postDelayed(500) { paymentDelegate?.onPaymentRequested() }
            }
        )

    /**
     * Delay of 2000 ms, for example, between a redemption or referrals step succeeding and the
     * menu closing.
     */
    private fun scheduleClose() {
        postDelayed(2000) { closeMenu() }
    }

    /**
     * Children are detached before the parent listener is told to close, so none of them outlive
     * the menu.
     */
    private fun closeMenu() {
        (this.getRouter() as MenuRouter).detachAll()
        listener.onClose()
    }

    /**
     * Posting to the main looper runs the action on the UI thread whatever thread the step
     * succeeded on; the `Int` delay is widened to `Long` for `Handler`.
     */
    private fun postDelayed(delayMillis: Int, action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis.toLong())
    }

    interface MenuPresenter {
        fun applyMenuConfig(menuConfig: MenuConfig)
        fun close(): Observable<Unit>
        fun payments(): Observable<Unit>
        fun referAFriendClicks(): Observable<Unit>
        fun redeemCodeClicks(): Observable<Unit>
        fun supportClicks(): Observable<Unit>
        fun canHandleBack(): Boolean
        fun refreshPayments()
    }

    /**
     * The only listener that passes the actual login state on to `MenuListener.onClose`.
     */
    inner class MenuProfileListener: MenuProfileInteractor.Listener {
        override fun onLoggedInChanged(isLoggedIn: Boolean) {
            listener.onClose(isLoggedIn)
        }
    }

    inner class TransactionHistoryListener: TransactionHistoryFragmentListener {
        override fun closeTransactionHistory() {
            listener.onClose()
        }
    }

    inner class LoyaltyListenerImpl: LoyaltyInteractor.LoyaltyListener {
        override fun onLoyaltyDismissed() {
            listener.onClose()
        }
    }

    /**
     * Only attach, detach and close requests have an effect; tokens and aborted payments are
     * ignored here.
     */
    inner class PaymentsListener : PaymentsFragment.Listener {
        override fun onTokenReceived(token: PaymentToken) {
            // no action required
        }

        override fun onGooglePayAborted() {
            // no action required
        }

        override fun onDetached() {
            paymentDelegate = null
        }

        override fun onAttached(delegate: PaymentsCallback) {
            paymentDelegate = delegate
        }

        override fun onCloseRequested() {
            presenter.refreshPayments()
        }
    }

    inner class RedemptionListener : RedemptionInteractor.RedemptionListener {
        override fun onCodeRedeemed(code: String) {
            // no action required
        }

        override fun onRedeemed() {
            listener.onClose()
        }
    }

    /**
     * Detaches only the support child and keeps the menu open, then refreshes payments on the
     * presenter.
     */
    inner class SupportListener : SupportInteractor.SupportListener {
        override fun onClose() {
            (this@MenuInteractor.getRouter() as MenuRouter).detachSupport()
            presenter.refreshPayments()
        }
    }

    inner class ReferralsListener : ReferralsInteractor.ReferralsInteractorListener {
        override fun onBackPressed() {
            listener.onClose()
        }
    }

    /**
     * Only emits a login-only request onto the shared stream; the result comes back through
     * `userStatusStream`, which updates `loggedIn` and unblocks the workflows' login filters.
     */
    private fun requestLogin() {
        loginRequestStream.request(LoginRequest.LoginOnly(""))
    }
}
