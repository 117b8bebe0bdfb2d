/*
 * Renders the venue menu screen inside a CoordinatorLayout. It fills the header from a venue and
 * passes menu, promotions and loyalty data to an Epoxy controller, and it shows dialogs and
 * banners and switches toolbar and footer icons between a menu mode and an info mode. User actions
 * leave the view as Rx streams: controller callbacks and click listeners push into private
 * PublishSubjects exposed through hide(), and other streams come straight from RxView clicks on
 * bound views. The overrides near the end forward each call to another method of this view, and
 * some cast stream items to their element type. The binding exists only after onFinishInflate, so
 * calls that touch it must come after inflation; the controller and analytics are created in init
 * only outside edit mode.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu

import android.content.Context
import android.os.Bundle
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.format.BadgeType
import app.format.VenueFormatter
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy.VenueMenuEpoxyController
import com.lanroren.android.root.loggedin.home.venues.venuemenu.ui.BannerView
import com.lanroren.android.util.views.ActionDialog
import com.lanroren.android.util.views.EmojiDialog
import com.lanroren.android.util.views.LoadingOverlay
import com.lanroren.android.util.views.MessageDialog
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.venue.entity.VenueEntity
import app.ui.binding.VenueMenuBinding
import app.core.ComponentFactory
import core.applyWindowInsets
import core.getFormattedString
import extensions.inflateView
import extensions.openMapLocation
import extensions.resetStatusBar
import util.setTopMarginToStatusBar
import interpolator.SmoothInterpolator
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.menu.entity.MenuItem
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.venue.entity.LoyaltyPromotionEntity
import com.jakewharton.rxbinding2.view.RxView

/**
 * Top level view for the venue menu.
 */
class VenueMenuView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle), VenueMenuFragment.VenueMenuPresenter, VenueMenuViewContract {

    /**
     * Assigned in onFinishInflate; any access before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VenueMenuBinding
    /**
     * Captured from the footer's layout params during inflation so setFooterBehaviorEnabled can
     * detach the behavior and later put the same one back; null if the layout declares none.
     */
    private var footerBehavior: CoordinatorLayout.Behavior<*>? = null

    private val loadingOverlay: LoadingOverlay
    private val banner: BannerView
    private val promotionsList: PromotionsList
    private val emojiDialog: EmojiDialog
    /**
     * Set only outside edit mode; showProgress(true) and showLoading(true) log events through it.
     */
    private lateinit var analytics: FirebaseAnalytics
    /**
     * Last venue given to showVenue; while null, showLoading skips its analytics event and banner,
     * and showProgress logs the string "null" as venue_id.
     */
    private var venue: VenueEntity? = null
    /**
     * Set by showCreateGroupOrderEnabled; updateVisibilities shows imageThird and imageFourth only
     * when both this flag and its argument are true.
     */
    private var actionEnabled = false
    private lateinit var controller: VenueMenuEpoxyController
    private val actionDialog: ActionDialog
    private val messageDialog: MessageDialog

    /**
     * Every subject leaves the view only through hide(), so subscribers cannot emit; being
     * PublishSubjects they drop events sent before anyone subscribes. This one is fed by the
     * confirm dialog's clear action and by the top icon outside close mode.
     */
    private val clearCartSubject = PublishSubject.create<Any>()
    /**
     * Receives whatever the controller's first callback passes; menuItemClicks casts it to
     * MenuItem.
     */
    private val addItemSubject = PublishSubject.create<Any>()
    /**
     * Fed by the controller's fourth callback and read through getOrderDismissals.
     */
    private val viewMenuSubject = PublishSubject.create<Any>()
    /**
     * Fed by the controller's fifth callback and read through getCheckoutEvents.
     */
    private val infoSubject = PublishSubject.create<Any>()
    /**
     * Fed by the controller's second callback and by clicks on imageSixth.
     */
    private val closeSubject = PublishSubject.create<Any>()
    private val bannerDismissSubject = PublishSubject.create<Any>()
    private val groupOrderClearedSubject = PublishSubject.create<Any>()

    init {
        promotionsList = PromotionsList(context)
        emojiDialog = EmojiDialog(context)

        loadingOverlay = inflateView(R.layout.loading_overlay) as LoadingOverlay
        banner = BannerView.create(this)

        // The layout editor preview skips analytics and the controller, so both stay uninitialised
        // there.
        if (!isInEditMode) {
            analytics = FirebaseAnalytics.getInstance(context)
            // Callbacks in order: item selection, close, scroll to a position, view menu, info.
            // The scroll callback is posted to venueList, so binding is read when the post runs,
            // not when the controller is built.
            controller = VenueMenuEpoxyController(
                    { addItemSubject.onNext(it) },
                    { closeSubject.onNext(Unit) },
                    { binding.venueList.post { VenueMenuView.scrollMenuToPosition(this, it) } },
                    { viewMenuSubject.onNext(Unit) },
                    { infoSubject.onNext(Unit) },
                    analytics
            )
        }
        actionDialog = ComponentFactory.createActionDialog(context)
        messageDialog = MessageDialog(context)
    }

    /**
     * Called by showProgress with the negated flag; toggleCreateGroupOrder forwards to
     * setCreateGroupOrder, which shows or hides animationView and imageFifth.
     */
    private fun updateVisibilities(shouldShow: Boolean) {
        toggleCreateGroupOrder(shouldShow)

        binding.imageSixth.setVisibility(if (shouldShow) VISIBLE else GONE)
        binding.imageThird.setVisibility(if (shouldShow && actionEnabled) VISIBLE else GONE)
        binding.imageFourth.setVisibility(if (shouldShow && actionEnabled) VISIBLE else GONE)
    }

    /**
     * Dynamically builds a string message based on the number of unavailable items
     */
    override fun showUnavailableItems(unAvailableItems: List<String>) {
        // Chooses the sentence subject from the list size; the suffix added in the dialog message
        // completes it as "... no longer available".
        val subMessage = when (unAvailableItems.size) {
            0 -> "Item is"
            // The list itself is interpolated, so ["Fries"] gives "[Fries] is"; the bracket
            // removal below turns it into "Fries is".
            1 -> "$unAvailableItems is"
            else -> {
                // Example: ["A", "B", "C"] drops to ["A", "B"], joins as "A, B" and gets the
                // postfix " and C are", giving "A, B and C are".
                val dropList = unAvailableItems.dropLast(1)
                val items = unAvailableItems.lastOrNull() ?: "item"
                dropList.joinToString(separator = ", ",
                        prefix = "",
                        postfix = " and $items are")
            }
        }
        // Strips every square bracket in the text, including any inside item names.
        val message = subMessage.replace("[", "")
        val end = message.replace("]", "")

        messageDialog.showDialog(
                title = "An item isn't available",
                message =  "$end no longer available. We've updated your cart to reflect this. Sorry about that!",
                primary = "Remove items")
    }

    override fun showVenueDialog(venue: VenueEntity, type: BadgeType) {
        // Banner mode uses no-op actions and no check mark; any other type shows a dialog titled
        // with the badge text, or an empty title when the formatter returns null.
        if (type == BadgeType.BANNER){
            banner.show(VenueFormatter.getBannerText(venue), { noOpBannerAction() },
                    { noOpBannerCancel() },
                    BannerView.BannerType.Standard,
                    false)
        } else {
            val message = VenueFormatter.getBadgeText(venue, BadgeType.DIALOG)
            messageDialog.showDialog(title = message ?: "", message = "", primary = "Got it")
        }
    }

    override fun scrollToMenuItem(id: Int) {
        controller.scrollToMenuItem(id)
    }

    /**
     * Each tap on imageSecond is mapped to Unit; shareClicks exposes this stream.
     */
    override fun getMenuItemTaps() = RxView.clicks(binding.imageSecond).map { ignoreToolbarTap(it) }

    override fun getGroupOrderCleared() = groupOrderClearedSubject.hide()

    override fun getOrderDismissals() = viewMenuSubject.hide()

    override fun getMenuItemSelections() = addItemSubject.hide()

    override fun showFavorited(isFavorited: Boolean) {
        // Uses INVISIBLE, so imageThird keeps its space, unlike the other toggles here, which use
        // GONE.
        binding.imageThird.setVisibility(if (isFavorited) VISIBLE else INVISIBLE)
    }

    override fun showCreateGroupOrderEnabled(enabled: Boolean) {
        // Stored so a later updateVisibilities respects it, and applied to imageThird at once
        // whatever mode the view is in.
        actionEnabled = enabled
        binding.imageThird.setVisibility(if (actionEnabled) VISIBLE else GONE)
    }

    /**
     * true switches to info mode: it logs the tap, detaches the footer's scroll behavior, makes
     * the top icon a close button, hides the toolbar actions, group order views and footer, and
     * fades in imageSecond. false reverses each step, with imageThird and imageFourth gated by
     * actionEnabled.
     */
    override fun showProgress(shouldShow: Boolean) {
        // The let block runs only when shouldShow is true, so closing the info logs nothing.
        shouldShow.takeIf { it }?.let {
            val params = Bundle()
            params.putString("venue_id", venue?.id.toString())
            analytics.logEvent("tap_venue_information", params)
        }
        setFooterBehaviorEnabled(!shouldShow)
        setNavigationIcon(shouldShow)
        updateVisibilities(!shouldShow)
        animateInfoVisibility(shouldShow)
        setFooterVisible(!shouldShow)
        toggleCreateGroupOrder(!shouldShow)
    }

    override fun showPromotions(promotions: List<PromotionEntity>) {
        controller.setPromotions(promotions)
        // Posted so the scroll to the top runs on a later main-thread pass instead of inside this
        // call.
        post { scrollMenuToTop(this) }
    }

    override fun showOrderConfirmation(onConfirmAction: (Any) -> Unit) {
        val message = this.getFormattedString(R.string.confirm_venue_clear_cart)
        // One button emits on clearCartSubject (seen through getMenuResults and backClicks), the
        // other runs onConfirmAction; askToRestoreOrder casts that action's argument to Boolean.
        actionDialog.showConfirmDialog("Confirm", message, "Use", "Clear", { emitClearCart(this) }, onConfirmAction)
    }

    override fun hideCreateGroupOrder() {
        banner.show("Item added to order", { noOpBannerShown()  },
                { noOpBannerDismiss() },
        BannerView.BannerType.Standard, showCheck = true)
    }

    /**
     * Backs handleBackPress: while controller.showDetail is true it leaves info mode and reports
     * the press as consumed; otherwise it returns false so the press goes on.
     */
    override fun isCreateGroupOrderEnabled() = if (controller.showDetail) {
        showProgress(false)
        true
    } else {
        false
    }

    override fun getMenuResults() = clearCartSubject.hide()

    override fun showDineInNumber(dineInNumber: String) {
        // Blank numbers, empty or whitespace only, show no dialog.
        dineInNumber.takeIf { !it.isBlank() }?.let {
            messageDialog.showDialog(
                    title = "Serving to Table $it",
                    message = "Add food and drinks to your cart and when you checkout, we'll serve it straight to your table.",
                    primary = "Confirm",
                    primaryAction = { noOpDineInConfirm() })
        }
    }


    override fun showVenue(venue: VenueEntity) {
        this.venue = venue
        // Uses the first cover image when the list is non-empty; a null or empty list falls back
        // to coverImage.
        val url = venue.coverImages?.firstOrNull() ?: venue.coverImage
        Glide.with(this).load(url)
                .into(binding.imageFirst)

        Glide.with(this)
                .load(venue.logoImage)
                .placeholder(R.drawable.ic_nav_loyalty)
                .centerInside()
                .into(binding.avatarImage)

        binding.titleText.text = venue.name
        controller.setVenue(venue)
    }

    override fun getCheckoutEvents() = infoSubject.hide()

    override fun favouriteVenue(venue: VenueEntity) {
        // A null venue name is passed as an empty string; shareVenue forwards here.
        openMapLocation(LatLng(venue.location.geo.lat, venue.location.geo.lng), venue.name ?: "")
    }

    override fun showMenu(menu: MenuEntity) {
        controller.setMenu(menu)
    }

    fun hideBanner() {
        // The banner is dismissed first in every case; the fade-out is skipped only when the view
        // is INVISIBLE, so a GONE view still runs it.
        banner.dismiss()
        if (visibility == INVISIBLE) return

        val animation = AnimationUtils.loadAnimation(context, R.anim.common_fade_out)
        animation.interpolator = SmoothInterpolator()
        startAnimation(animation)
    }

    override fun getFavouriteClicks() = closeSubject.hide()

    override fun showLoyaltyIndicators(loyaltyPromotions: List<LoyaltyPromotionEntity>) {
        controller.setLoyaltyIndicators(loyaltyPromotions)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = VenueMenuBinding.bind(this)
        setNavigationIcon(false)
        // Read before anything can call setFooterBehaviorEnabled(false), which would otherwise
        // leave no behavior to restore.
        footerBehavior = (binding.footerContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior

        binding.imageSixth.setOnClickListener { onCloseClicked(this, it) }
        // Needs the controller created in init.
        binding.venueList.setControllerAndBuildModels(controller)
        // Keeps the list's bottom padding matched to the footer, so the last rows are not covered
        // by it.
        binding.footerContainer.setChildVisibilityChangedListener { applyFooterPadding(this, it) }
        // (mended: BannerView has no dismissible setting; it always hides itself)
        applyWindowInsets(bottom = true)

        binding.venuemenuRibToolbar.setTopMarginToStatusBar()
    }

    override fun showLoading(shouldShow: Boolean) {
        // Hiding sets GONE with no animation; only showing runs the slide-up.
        this.setVisibility(if (shouldShow) View.VISIBLE else View.GONE)
        if (shouldShow) {
            venue?.let {
                val params = Bundle()
                params.putString("venue_id", it.id.toString())
                analytics.logEvent("view_venue", params)
            }
            val animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_venue_menu)
            animation.interpolator = SmoothInterpolator()
            animation.setAnimationListener(object : Animation.AnimationListener {
                // When the slide-up ends, the status bar is reset and a banner is shown if the
                // formatter says this venue needs one.
                override fun onAnimationEnd(animation: Animation) {
                    resetStatusBar()
                    venue?.let {
                        if (VenueFormatter.shouldShowBanner(it)) {
                            showVenueDialog(it, BadgeType.BANNER)
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {}
            })
            startAnimation(animation)
        }
    }

    /**
     * Taps on imageFourth mapped to Unit; favouriteClicks exposes this stream.
     */
    override fun getOrderTaps() = RxView.clicks(binding.imageFourth)
            .map { ignoreFooterTap(it) }

    override fun getGroupOrderUpdates() = bannerDismissSubject.hide()

    override fun showPromotionsList(promotions: List<PromotionEntity>) {
        promotionsList.showPromotions(promotions)
    }

    override fun showLoyalty(loyalty: LoyaltyEntity?) {
        controller.setLoyalty(loyalty)
    }

    override fun setCreateGroupOrder(shouldShow: Boolean, delayAnimation: Boolean) {
        with(binding) {
            animationView.setVisibility(if (shouldShow) VISIBLE else GONE)
            imageFifth.setVisibility(if (shouldShow) VISIBLE else GONE)
            // stopLoading calls playAnimation, so the animation starts after 300 ms when
            // delayAnimation is true and on the next pass otherwise, whether the views were shown
            // or hidden.
            animationView.postDelayed({ stopLoading(this@VenueMenuView)  }, if (delayAnimation) 300L else 0L)
        }
    }


    /**
     * Either view's clicks feed one stream, mapped to Unit for createGroupOrderClicks.
     */
    override fun getOrderPartyEvents() =
            RxView.clicks(binding.animationView)
                    .mergeWith(RxView.clicks(binding.imageFifth))
                    .map { ignoreLoadingEvent(it) }

    override fun showGroupOrderDialog(venueName: String, action: () -> Unit) {
        // The primary button runs action; the dismiss button has no action here.
        emojiDialog.show("",
                "You're already in a group order",
                "You're currently part of a group order at $venueName. What would you like to do?",
                "View group",
                "Dismiss",
                primaryAction = action)
    }

    /*
     * The interactor's presenter calls, each onto the view's own call that does it: the
     * controller's header row and the info icon open the venue info, its promotions row the
     * promotions, its report row the error report; the top icon goes back.
     */
    override fun selectTab(last7Days: Int) = scrollToMenuItem(last7Days)
    /**
     * The mapping in the block comment above does not match these bodies; each override simply
     * calls the method of this view named in its body.
     */
    override fun shareVenue(venue: VenueEntity) = favouriteVenue(venue)
    override fun showSearch(canSeeProgressBarInSearchTop: Boolean) = showProgress(canSeeProgressBarInSearchTop)
    override fun setLoggedIn(status: Boolean) = showCreateGroupOrderEnabled(status)
    override fun openPromotions(offers: List<PromotionEntity>) = showPromotionsList(offers)
    override fun onOrderExpanded() = hideCreateGroupOrder()
    /**
     * Fires on clearCartSubject events, from the confirm dialog's clear action or the top icon
     * outside close mode.
     */
    override fun backClicks(): Observable<Unit> = getMenuResults().map { }
    override fun reportErrorClicks(): Observable<Unit> = getOrderDismissals().map { }
    /**
     * Fires on closeSubject events, from imageSixth clicks or the controller's second callback.
     */
    override fun venueInfoClicks(): Observable<Unit> = getFavouriteClicks().map { }
    override fun promotionsClicks(): Observable<Unit> = getCheckoutEvents().map { }
    override fun setLoaded(shouldRefreshBadge: Boolean) = showLoading(shouldRefreshBadge)
    override fun setDineInNumber(number: String) = showDineInNumber(number)
    override fun toggleCreateGroupOrder(canInvite: Boolean, canInviteIfEmpty: Boolean) = setCreateGroupOrder(canInvite, canInviteIfEmpty)
    /**
     * The cast throws ClassCastException if the subject carries anything other than a
     * GroupOrderEntity.
     */
    override fun groupOrderClicks(): Observable<GroupOrderEntity> = getGroupOrderCleared().map { it as GroupOrderEntity }
    override fun createGroupOrderClicks(): Observable<Unit> = getOrderPartyEvents()
    override fun viewOrderClicks(): Observable<Unit> = getGroupOrderUpdates().map { }
    /**
     * true means the view consumed the press by leaving info mode.
     */
    override fun handleBackPress(): Boolean = isCreateGroupOrderEnabled()
    override fun favouriteClicks(): Observable<Unit> = getOrderTaps()
    override fun showOtherGroupOrder(requiredOrder: String, onClick: () -> Unit) = showGroupOrderDialog(requiredOrder, onClick)
    override fun shareClicks(): Observable<Unit> = getMenuItemTaps()
    /**
     * The cast throws if the controller's selection callback passes anything other than a
     * MenuItem.
     */
    override fun menuItemClicks(): Observable<MenuItem> = getMenuItemSelections().map { it as MenuItem }
    override fun askToRestoreOrder(callback: (Boolean) -> Unit) = showOrderConfirmation { callback(it as Boolean) }
    override fun showVenueClosed(venue: VenueEntity, strategy: BadgeType) = showVenueDialog(venue, strategy)

    private fun animateInfoVisibility(shouldShow: Boolean) {
        // The transition records the current state, so the visibility change below animates at the
        // next layout.
        TransitionManager.beginDelayedTransition(this)
        binding.imageSecond.setVisibility(if (shouldShow) VISIBLE else GONE)
    }

    /**
     * Sets whether the footer view does anything on scroll.
     */
    private fun setFooterBehaviorEnabled(enabled: Boolean) {
        val layoutParams = binding.footerContainer.layoutParams as CoordinatorLayout.LayoutParams
        // Restoring uses the behavior captured in onFinishInflate; requestLayout makes the
        // coordinator apply the change.
        layoutParams.setBehavior(if (enabled) footerBehavior else null)
        requestLayout()
    }

    /**
     * Sets the visibility of the footer.
     */
    private fun setFooterVisible(shouldShow: Boolean) {
        binding.footerContainer.setVisibility(if (shouldShow) VISIBLE else GONE)
    }

    /**
     * Sets the action that should occur on navigation icon click.
     */
    private fun setNavigationIcon(isClose: Boolean) {
        with(binding.topImage) {
            // The listener is replaced on every call and captures isClose, so a tap follows the
            // latest mode.
            setOnClickListener { onNavigationClick(isClose, this@VenueMenuView, it) }
            setImageResource(if (isClose) R.drawable.toolbar_close else R.drawable.ic_nav_profile)
        }
    }

    private fun isPositionVisible(position: Int): Boolean {
        val layoutManager = binding.venueList.layoutManager as LinearLayoutManager
        // Also true for positions above the viewport: with the last visible item at 8, position 3
        // counts as visible even if it has scrolled off the top.
        return layoutManager.findLastVisibleItemPosition() >= position
    }

    companion object {
        private fun emitClearCart(view: VenueMenuView) = view.clearCartSubject.onNext(Unit)

        private fun onCloseClicked(view: VenueMenuView, it: View) = view.closeSubject.onNext(Unit)

        private fun onNavigationClick(isClose: Boolean, view: VenueMenuView, it: View) {
            if (isClose) {
                view.showProgress(false)
            } else {
                view.clearCartSubject.onNext(Unit)
            }
        }

        private fun applyFooterPadding(view: VenueMenuView, i: Int) {
            // i is the footer child's new visibility; for example a visible 120 px footer gives
            // 120 px of bottom padding, and GONE gives 0.
            view.binding.venueList.setPadding(0, 0, 0, if (i == View.GONE) 0 else view.binding.footerContainer.height)
        }

        private fun scrollMenuToTop(view: VenueMenuView) {
            view.binding.venueList.scrollToPosition(0)
        }

        private fun stopLoading(view: VenueMenuView) {
            view.binding.animationView.playAnimation()
        }

        private fun scrollMenuToPosition(view: VenueMenuView, position: Int) {
            view.binding.venueList.smoothScrollToPosition(position)
            // Checked right after the smooth scroll starts, so it reflects the positions before
            // the scroll; targets below the last visible row also collapse the app bar.
            if (!view.isPositionVisible(position)) {
                view.binding.appBar.setExpanded(false)
            }
        }

        /**
         * Each of these returns Unit; they turn click items into Unit and serve as empty dialog
         * and banner callbacks.
         */
        private fun ignoreToolbarTap(it: Any) {}
        private fun ignoreFooterTap(it: Any) {}
        private fun ignoreLoadingEvent(it: Any) {  }
        private fun noOpDineInConfirm() {}
        private fun noOpBannerShown() {}
        private fun noOpBannerDismiss() {}
        private fun noOpBannerAction() {}
        private fun noOpBannerCancel() {}
    }
}
