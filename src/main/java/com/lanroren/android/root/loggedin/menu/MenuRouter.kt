/*
 * Manages the screens opened from the menu. The profile panel goes into a container inside the
 * menu's own view, while payments, redemption, referrals and support go over a shared full-screen
 * view group. Each child is held in a nullable router field that doubles as its attached flag:
 * attach builds only when the field is null, and detach acts only when it is set and then clears
 * it. Attaching payments, redemption, referrals or support also publishes that child's interactor
 * on a relay for outside subscribers. willDetach and detachAll close every child whose field is
 * set, and most screens set the status bar colour on open and restore the default on close.
 */
package com.lanroren.android.root.loggedin.menu

import android.transition.TransitionManager
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.loyalty.LoyaltyBuilder
import com.lanroren.android.root.loggedin.loyalty.LoyaltyRouter
import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileBuilder
import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileRouter
import com.lanroren.android.root.loggedin.payments.PaymentsBuilder
import com.lanroren.android.root.loggedin.payments.PaymentsFragment
import com.lanroren.android.root.loggedin.payments.PaymentsRouter
import com.lanroren.android.root.loggedin.redemption.RedemptionBuilder
import com.lanroren.android.root.loggedin.redemption.RedemptionInteractor
import com.lanroren.android.root.loggedin.redemption.RedemptionRouter
import com.lanroren.android.root.loggedin.referrals.ReferralsBuilder
import com.lanroren.android.root.loggedin.referrals.ReferralsInteractor
import com.lanroren.android.root.loggedin.referrals.ReferralsRouter
import com.lanroren.android.root.loggedin.support.SupportBuilder
import com.lanroren.android.root.loggedin.support.SupportInteractor
import com.lanroren.android.root.loggedin.support.SupportRouter
import com.jakewharton.rxrelay2.BehaviorRelay
import app.ui.binding.MenuBinding
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryBuilder
import com.uber.rib.core.Interactor
import com.uber.rib.core.Router
import com.uber.rib.core.ViewRouter
import app.core.AnimationHelper
import core.setDefaultStatusBar
import util.setStatusBarColor2

/**
 * fullScreenView is the one parent shared by all full-screen children, and each builder creates a
 * fresh child router on every attach.
 */
class MenuRouter(
    view: MenuView,
    interactor: MenuInteractor,
    component: MenuBuilder.MenuComponent,
    private val fullScreenView: ViewGroup,
    private val menuProfileBuilder: MenuProfileBuilder,
    private val menuOnboardingBuilder: TransactionHistoryBuilder,
    private val referralsBuilder: ReferralsBuilder,
    private val paymentsBuilder: PaymentsBuilder,
    private val redemptionBuilder: RedemptionBuilder,
    private val supportBuilder: SupportBuilder,
    private val loyaltyBuilder: LoyaltyBuilder

) : ViewRouter<MenuView, MenuInteractor>(
    view,
    interactor,
    component
) {

    /**
     * Bound once in init from the menu view; it gives access to menuRibContainer, which holds the
     * profile panel.
     */
    private val binding: MenuBinding

    /**
     * A non-null value means the child is attached and its view is added; detach resets it to
     * null, so the next attach builds a new router.
     */
    private var menuProfileRouter: MenuProfileRouter? = null
    private var paymentsRouter: PaymentsRouter? = null
    private var supportRouter: SupportRouter? = null
    private var redemptionRouter: RedemptionRouter? = null
    private var referralsRouter: ReferralsRouter? = null
    private var loyaltyRouter: LoyaltyRouter? = null

    /**
     * A BehaviorRelay keeps its latest value and replays it to new subscribers, so code that
     * subscribes after an attach still receives the interactor; only the attach methods push
     * values.
     */
    val paymentsSubject: BehaviorRelay<PaymentsFragment> = BehaviorRelay.create()
    val redemptionSubject: BehaviorRelay<RedemptionInteractor> = BehaviorRelay.create()
    val referralsSubject: BehaviorRelay<ReferralsInteractor> = BehaviorRelay.create()
    val supportSubject: BehaviorRelay<SupportInteractor> = BehaviorRelay.create()
    private val loyaltySubject: BehaviorRelay<Any> = BehaviorRelay.create()

    init {
        binding = MenuBinding.bind(view)
    }

    /**
     * Each detach returns early when its field is null, so all of them can be called here without
     * first checking which screens are open.
     */
    override fun willDetach() {
        super.willDetach()
        detachMenuProfile()
        detachMenuOnboarding()
        detachPayments()
        detachRedemption()
        detachSupport()
        detachReferrals()
        detachLoyalty()
    }

    fun attachMenuProfile() {
        if (menuProfileRouter != null) {
            return
        }

        // Starting the delayed transition before the profile view is added lets the menu view
        // animate that layout change.
        TransitionManager.beginDelayedTransition(view as ViewGroup)

        // The container passed as the parent here is also the group the view is added to below.
        menuProfileRouter = menuProfileBuilder.buildRib(binding.menuRibContainer)

        view.setStatusBarColor2(R.color.color_controller_background)
        binding.menuRibContainer.addView(menuProfileRouter?.view)
        // The field is a mutable property, so Kotlin cannot smart-cast it; the assignment above
        // makes it non-null here.
        attach(menuProfileRouter!!)
    }

    fun detachMenuProfile() {
        if (menuProfileRouter == null) {
            return
        }

        // Teardown runs in the reverse order of attach: the child is detached first, then its view
        // is removed and the field is cleared.
        detach(menuProfileRouter!!)
        view.setDefaultStatusBar()
        binding.menuRibContainer.removeView(menuProfileRouter?.view)
        menuProfileRouter = null
    }

    fun detachMenuOnboarding() {

    }

    fun attachPayments() {
        if (paymentsRouter != null) {
            return
        }

        // Full-screen children are added to fullScreenView rather than to the menu container, so
        // they cover the whole menu.
        paymentsRouter = paymentsBuilder.buildPayments(fullScreenView)
        fullScreenView.setStatusBarColor2(R.color.color_controller_background)
        fullScreenView.addView(paymentsRouter?.view)
        attach(paymentsRouter!!)

        // Hand the attached interactor to whoever listens on the relay.
        paymentsSubject.accept(paymentsRouter!!.controller)
    }

    fun detachPayments() {
        if (paymentsRouter == null) {
            return
        }

        detach(paymentsRouter!!)
        fullScreenView.setDefaultStatusBar()
        fullScreenView.removeView(paymentsRouter?.view)
        paymentsRouter = null
    }

    fun attachRedemption() {
        if (redemptionRouter != null) {
            return
        }

        redemptionRouter = redemptionBuilder.createView(fullScreenView)
        fullScreenView.setStatusBarColor2(R.color.color_controller_background)
        fullScreenView.addView(redemptionRouter?.view)
        // The fade-in starts once the view is in the hierarchy and before the child is attached.
        redemptionRouter?.view?.let(AnimationHelper::fadeIn)
        attach(redemptionRouter!!)

        // The interactor is published only after attach, so subscribers receive one that is
        // already attached as a child.
        redemptionSubject.accept(redemptionRouter!!.controller)
    }

    fun detachRedemption() {
        if (redemptionRouter == null) {
            return
        }

        detach(redemptionRouter!!)
        fullScreenView.setDefaultStatusBar()
        redemptionRouter?.view?.let(AnimationHelper::fadeOut)
        fullScreenView.removeView(redemptionRouter?.view)
        redemptionRouter = null
    }

    fun attachReferrals() {
        if (referralsRouter != null) {
            return
        }

        referralsRouter = referralsBuilder.buildRouter(fullScreenView)
        fullScreenView.setStatusBarColor2(R.color.color_controller_background)
        fullScreenView.addView(referralsRouter?.view)
        referralsRouter?.view?.let(AnimationHelper::fadeIn)
        attach(referralsRouter!!)
        referralsSubject.accept(referralsRouter!!.controller)
    }

    fun detachReferrals() {
        if (referralsRouter == null) {
            return
        }

        detach(referralsRouter!!)
        fullScreenView.setDefaultStatusBar()
        referralsRouter?.view?.let(AnimationHelper::fadeOut)
        fullScreenView.removeView(referralsRouter?.view)
        referralsRouter = null
    }

    fun attachSupport() {
        if (supportRouter != null) {
            return
        }

        // Support is the only screen here that leaves the status bar colour untouched, both on
        // attach and on detach.
        supportRouter = supportBuilder.createRouter(fullScreenView)
        fullScreenView.addView(supportRouter?.view)
        attach(supportRouter!!)
        supportSubject.accept(supportRouter!!.controller)
    }

    fun detachSupport() {
        if (supportRouter == null) {
            return
        }

        detach(supportRouter!!)
        fullScreenView.removeView(supportRouter?.view)
        supportRouter = null
    }

    fun detachLoyalty() {
        if (loyaltyRouter == null) {
            return
        }

        detach(loyaltyRouter!!)
        fullScreenView.setDefaultStatusBar()
        loyaltyRouter?.view?.let(AnimationHelper::fadeOut)
        fullScreenView.removeView(loyaltyRouter?.view)
        loyaltyRouter = null
    }

    /**
     * Closes every screen the menu opened, as when the menu itself goes away.
     */
    fun detachAll() {
        // These are the same calls willDetach makes, without the super call or
        // detachMenuOnboarding; the menu router itself stays attached, so its children can be
        // opened again afterwards.
        detachMenuProfile()
        detachPayments()
        detachRedemption()
        detachSupport()
        detachReferrals()
        detachLoyalty()
    }

    /**
     * These thin wrappers pass each router to the RIB attachChild and detachChild calls, which
     * start or end the child's lifecycle under this router.
     */
    private fun attach(router: Router<*>) = attachChild(router)

    private fun detach(router: Router<*>) = detachChild(router)

    /** The interactor of an attached child, handed to the relays. */
    private val <I : Interactor<*, *>> Router<I>.controller: I get() = interactor
}
