/*
 * Checkout screen for reviewing a venue order: a ConstraintLayout that implements
 * ReviewOrderFragment.ReviewOrderPresenter and draws the cart through ReviewOrderEpoxyController.
 * Presenter calls such as setOrder, setOrderReview or setServiceTypes push state into the
 * controller and the bound views. Clicks from the controller's listener, the tabs and the buttons
 * go into PublishSubjects, which the *Clicks and *Changes methods expose, each cast or mapped to
 * the type the presenter expects. Checkout ads wait for an aspect ratio that Glide measures from
 * the first ad image; the ratio is then cached and reused.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder

import io.reactivex.Observable
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import checkout.CheckoutDetails as SubmitRequest
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay.ClickToPayLoaderDialog
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.ReviewOrderEpoxyController
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationState
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.Schedule as ScheduleOrderNavigator
import com.lanroren.android.root.loggedin.home.venues.venuemenu.ui.BannerView
import com.lanroren.android.util.views.ActionDialog
import com.lanroren.android.util.views.MessageDialog
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.ads.entity.AdEntity
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.exception.InvalidMenuItems
import com.brivobex.data.exception.InvalidMenuItemsException
import com.brivobex.data.exception.OutOfScheduleException
import com.brivobex.data.menu.entity.OptionGroup
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.Adjustment
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderReviewEntity
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.user.entity.Balance
import com.brivobex.data.user.entity.UserEntity
import com.brivobex.data.venue.entity.VenueEntity
import common.AlertDialogData
import common.LoadingOptions
import common.ErrorMapper
import app.ui.binding.ReviewOrderBinding
import formatters.toBannerMessage
import app.core.AnimationHelper
import app.core.ComponentFactory
import core.getDeviceId
import core.getFormattedString
import core.getUserIdOrGuest
import extensions.openUri
import core.setStatusBarStyle
import util.setTopMarginToStatusBar
import core.toggleNotFocusable
import io.reactivex.subjects.PublishSubject
import orderparty.OrderMember
import java.util.Locale
import com.jakewharton.rxbinding3.view.clicks
import com.bumptech.glide.Glide

class ReviewOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ReviewOrderFragment.ReviewOrderPresenter {

  /**
   * dialogs shows errors and the service-fee info, while the single alertDialog shows the
   * group-order and item-removal prompts.
   */
  private val dialogs: ActionDialog = ComponentFactory.createActionDialog(context)
  private val alertDialog = MessageDialog(context)
  private val analytics = FirebaseAnalytics.getInstance(context)
  /**
   * The listener reads bannerView and subjects declared further down. That works only because it
   * reads them from click callbacks, after construction has finished.
   */
  private val epoxyController = ReviewOrderEpoxyController(context, object : ReviewOrderEpoxyController.Listener {
    override fun onCancelOrLeaveGroupOrderClicked(cancel: Boolean) {
      // Keep/Stay does nothing, because onKeepGroupOrder is empty. Cancel/Leave emits on
      // addToCartSubject, which cancelGroupOrderClicks() exposes for both cancel and leave.
      alertDialog.showDialog(
          "${if (cancel) "Cancel" else "Leave"} group order?",
          "We'll remove all items from the cart and let everyone know that ${if (cancel) "the group order has been cancelled" else "you've left the group"}.",
          if (cancel) "Keep order" else "Stay",
          if (cancel) "Cancel order" else "Leave",
          primaryAction = { onKeepGroupOrder() },
          secondaryAction = { addToCartSubject.onNext(Unit) }
      )
    }

    override fun onAdClicked(ad: AdEntity) {
      // ad_type is "click_to_pay" when the ad source contains "clicktopay" in any case; otherwise
      // it is an empty string.
      val isClickToPay = ad.source.contains("clicktopay", ignoreCase = true)

      analytics.logEvent(
          "tap_checkout_ad",
          bundleOf(
              "ad_type" to if (isClickToPay) "click_to_pay" else "",
              "device_id" to context.getDeviceId(),
              "customer_id" to userEntity.getUserIdOrGuest(),
              "ad_action" to ad.action
          )
      )

      // Ads whose action mentions "payment" open the payment source flow in place of a URI. A null
      // action opens nothing.
      if (ad.action?.contains("payment", true) == true) {
        onPaymentSourceClicked()
        return
      }

      // Any other non-null action is parsed as a URI and opened.
      ad.action?.let { Uri.parse(it).openUri(context) }
    }

    override fun onAddPromoClicked() {
      // Emits on placeOrderSubject, which feeds addPromoClicks(), not placeOrderClicks().
      placeOrderSubject.onNext(Unit)
    }

    override fun onDeliveryAddressClicked() {
      // Reaches the presenter through addDeliveryAddressClicks().
      pendingOrderSubject.onNext(Unit)
    }

    override fun onItemAddClicked(item: RefinedMenuItem) {
      // Reaches the presenter as refineItemClicks().
      itemOptionSubject.onNext(item)
    }

    override fun onScheduleClicked(schedule: ScheduleOrderNavigator) {
      // Reaches the presenter as scheduleClicks().
      scheduleSubject.onNext(schedule)
    }

    override fun onItemRemoveClicked(item: RefinedMenuItem) {
      // Reaches the presenter as removeItemClicks().
      menuItemSubject.onNext(item)
    }

    override fun onGroupMemberAddClicked() {
      // incrementSubject feeds balanceClicks().
      incrementSubject.onNext(Unit)
    }

    override fun onInviteClicked() {
      // Only hides this view; no stream emits for the invite.
      hide()
    }

    override fun onPaymentSourceClicked() {
      // Dismisses any banner first, then emits through paymentMethodClicks(). Ad clicks with a
      // payment action also end up here.
      bannerView.dismiss()
      dineInSubject.onNext(Unit)
    }

    override fun onFeeInfo(fee: Adjustment) {
      showServiceFeeInfo(fee)
    }

    override fun onSuggestedItemClicked(item: RefinedMenuItem) {
      // Suggested items go out through upsizeClicks().
      removeItemSubject.onNext(item)
    }
  })
  /**
   * Set in onFinishInflate. Any earlier access throws UninitializedPropertyAccessException, so
   * close(), topUpClicks() and the setters that touch views must wait for inflation.
   */
  lateinit var binding: ReviewOrderBinding
  private val bannerView = BannerView.create(this)
  /**
   * Every subject is a PublishSubject typed Any. Values sent before the presenter subscribes are
   * dropped, and if a value of another type is pushed, the cast() in the accessors below ends that
   * stream with a ClassCastException.
   */
  private val submitSubject = PublishSubject.create<Any>()
  private val removeItemSubject = PublishSubject.create<Any>()
  private val menuItemSubject = PublishSubject.create<Any>()
  private val dineInSubject = PublishSubject.create<Any>()
  private val scheduleSubject = PublishSubject.create<Any>()
  private val itemOptionSubject = PublishSubject.create<Any>()
  private val tabSubject = PublishSubject.create<Any>()
  private val placeOrderSubject = PublishSubject.create<Any>()
  private val pendingOrderSubject = PublishSubject.create<Any>()
  private val deliverySubject = PublishSubject.create<Any>()
  private val addToCartSubject = PublishSubject.create<Any>()
  private val incrementSubject = PublishSubject.create<Any>()
  private var venue: VenueEntity? = null
  private var userEntity: UserEntity? = null
  /**
   * Width/height of the first ad image measured. Only onAspectRatioComputed sets it, and once set
   * it is reused for every later ad group.
   */
  private var adAspectRatio: Float? = null
  override fun addDeliveryAddressClicks(): Observable<Unit> = pendingOrderSubject.map { Unit }
  override fun upsizeClicks(): Observable<RefinedMenuItem> = removeItemSubject.cast(RefinedMenuItem::class.java)
  /**
   * Each close click runs hideView, which calls toggleNotFocusable(false) and yields Unit; this
   * stream does not change this view's visibility.
   */
  override fun close(): Observable<Unit> = binding.closeButton.clicks().map { hideView(it) }
  override fun topUpClicks(): Observable<Unit> = binding.receiptHelp.clicks().map { consumeEvent(it) }
  override fun cancelGroupOrderClicks(): Observable<Unit> = addToCartSubject.map { Unit }
  override fun deliveryAddressChanges(): Observable<DeliveryAddressEntity> = deliverySubject.cast(DeliveryAddressEntity::class.java)
  override fun scheduleClicks(): Observable<ScheduleOrderNavigator> = scheduleSubject.cast(ScheduleOrderNavigator::class.java)
  override fun refineItemClicks(): Observable<RefinedMenuItem> = itemOptionSubject.cast(RefinedMenuItem::class.java)
  override fun removeItemClicks(): Observable<RefinedMenuItem> = menuItemSubject.cast(RefinedMenuItem::class.java)
  override fun balanceClicks(): Observable<Unit> = incrementSubject.map { Unit }
  override fun paymentMethodClicks(): Observable<Unit> = dineInSubject.map { Unit }
  override fun placeOrderClicks(): Observable<SubmitRequest> = submitSubject.cast(SubmitRequest::class.java)
  override fun serviceTypeChanges(): Observable<String> = tabSubject.cast(String::class.java)
  override fun addPromoClicks(): Observable<Unit> = placeOrderSubject.map { Unit }

  /**
   * These event mappers and dialog/banner callbacks do nothing; only the pay and footer handlers
   * below emit.
   */
  private fun consumeEvent(event: Any) = Unit
  private fun onKeepGroupOrder() = Unit
  /**
   * The footer and the pay button both build the request at click time and emit it to
   * placeOrderClicks().
   */
  private fun onFooterClicked() = submitSubject.onNext(buildSubmitRequest())
  private fun onDismissAddedToCart() = Unit
  private fun onViewCart() = Unit
  private fun onWaitForGroup() = Unit
  private fun onBannerAction() = Unit
  private fun onBannerDismissed() = Unit
  private fun onPayButtonClicked() = submitSubject.onNext(buildSubmitRequest())

  /**
   * Caches the ratio, then re-enters showCheckoutAds, which now takes the cached branch instead of
   * loading again.
   */
  private fun onAspectRatioComputed(adGroupEntity: AdGroupEntity, shouldShow: Boolean, aspectRatio: Float) {
    adAspectRatio = aspectRatio
    showCheckoutAds(adGroupEntity, shouldShow)
  }

  private fun showServiceFeeInfo(fee: Adjustment) {
    // venue_id is null until bindVenue has run.
    analytics.logEvent("tap_service_fee", bundleOf("venue_id" to venue?.id?.toString(), "service_fee" to fee.amount))
    dialogs.showConfirmDialog("Info", fee.description, "OK")
  }

  private fun revealView() {
    visibility = View.VISIBLE
    AnimationHelper.show(this)
  }

  /**
   * Reads the note, dine-in number, delivery address and no-waste flag from the controller at
   * click time, so the request carries whatever they hold then.
   */
  private fun buildSubmitRequest(): SubmitRequest {
    toggleNotFocusable(false)
    return SubmitRequest(epoxyController.noteText, epoxyController.dineInNumber, epoxyController.deliveryAddress, epoxyController.isNoWasteToggled)
  }

  /**
   * submit() loads with no view target. The measured ratio is posted so the callback runs on the
   * UI thread, and a failed load calls nothing.
   */
  private fun loadAspectRatio(image: String, onAspectRatioComputed: (through: Float) -> Unit) {
    Glide.with(context)
        .asBitmap()
        .load(image)
        .listener(AspectRatioListener { ratio -> post { onAspectRatioComputed(ratio) } })
        .submit()
  }

  override fun dismissReviewOrder() = hide()
  /**
   * The banner is dismissed before the view animates out and is set to GONE; showVendorOffline
   * checks GONE to skip later banners.
   */
  fun hide() {
    bannerView.dismiss()
    AnimationHelper.hide(this)
    visibility = View.GONE
  }

  override fun setBalance(balance: Balance) {
    epoxyController.setBalance(balance)
  }

  override fun bindVenue(venue: VenueEntity) {
    this.venue = venue
    epoxyController.venue = venue
    // Uses the first of coverImages, falling back to coverImage when that list is null or empty.
    Glide.with(context)
        .load(venue.coverImages?.firstOrNull() ?: venue.coverImage)
        .into(binding.venueImage)
    binding.venueName.text = venue.name
  }

  override fun setSelectedPaymentSource(paymentSourceEntity: PaymentSourceEntity?) {
    epoxyController.setPaymentSource(paymentSourceEntity)
  }

  override fun setOrderParty(groupOrderEntity: GroupOrderEntity?) {
    epoxyController.setOrderPartyEntity(groupOrderEntity)
  }

  override fun setOrderPartyMemberOrderItems(items: List<OrderMember>) {
    epoxyController.setOrderPartyMemberOrderItem(items)
  }

  override fun setPaymentRequired(isRequired: Boolean) {
    epoxyController.setPaymentRequired(isRequired)
  }

  override fun setUserEntity(userEntity: UserEntity) {
    this.userEntity = userEntity
    epoxyController.setUserEntity(userEntity)
  }

  override fun setOrderReview(orderReview: OrderReviewEntity?) {
    this.epoxyController.setOrderReview(orderReview)
    // The buttons look enabled only when an order has been set and a review has arrived. Only
    // alpha changes, so the click listeners stay active either way.
    val isEnabled = epoxyController.order != null && orderReview != null
    binding.payButton.alpha = if (isEnabled) 1f else 0.5f
    binding.footerButton.root.alpha = if (isEnabled) 1f else 0.5f
  }

  override fun setOrder(order: OrderEntity) {
    epoxyController.setOrder(order)
    // Each new order scrolls the list back to the top.
    binding.recyclerView.scrollToPosition(0)
  }

  override fun setPromoCode(code: String) {
    epoxyController.setCode(code)
  }

  override fun setAddPromoEnabled(isEnabled: Boolean) {
    epoxyController.toggleAddPromo(isEnabled)
  }

  override fun showLoading(loadingOptions: LoadingOptions) {
    // While loading, the pay button is disabled and its text is swapped for the progress
    // indicator.
    binding.payButton.isEnabled = loadingOptions.isLoading.not()
    binding.payButtonText.visibility = if (loadingOptions.isLoading) View.GONE else View.VISIBLE
    binding.payButtonProgress.visibility = if (loadingOptions.isLoading) View.VISIBLE else View.GONE
  }

  override fun setGroupOrderLoading(isEnabled: Boolean) {
    // The pay button and the footer button show one at a time: true shows the footer, false shows
    // the pay button.
    binding.payButton.visibility = if (isEnabled) View.GONE else View.VISIBLE
    binding.footerButton.root.visibility = if (!isEnabled) View.GONE else View.VISIBLE
  }

  override fun setOrderPartyButtonVisible(shouldShow: Boolean) {
    binding.receiptHelp.visibility = if (shouldShow) View.VISIBLE else View.GONE
  }

  override fun setSchedule(schedule: ScheduleOrderNavigator) {
    epoxyController.setOrderSchedule(schedule)
  }

  // This screen has no Google Pay button of its own; Google Pay shows among the payment sources.
  override fun setGooglePayVisible(visible: Boolean) = Unit
  fun setNoWasteToggled(isToggled: Boolean) {
    epoxyController.toggleNoWaste(isToggled)
  }

  override fun setNoWasteActive(isEnabled: Boolean) {
    epoxyController.showNoWasteToggle(isEnabled)
  }

  override fun onOpened() {
    // Queued with post, so revealView runs on a later main-loop turn rather than inside the
    // caller.
    post(::revealView)
  }

  override fun setDeliveryAddress(item: DeliveryAddressEntity) {
    // The address goes to deliveryAddressChanges() at once; the tab selection and controller
    // update follow 300 ms later, and selectTab throws at that point if no delivery tab exists.
    deliverySubject.onNext(item)
    postDelayed({ onDeliveryAddressSelected(item) }, 300)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    ClickToPayLoaderDialog(context)
    binding = ReviewOrderBinding.bind(this)
    binding.recyclerView.setController(epoxyController)
    // Both buttons start at half alpha until setOrderReview marks them enabled.
    binding.payButton.alpha = .5f
    binding.payButton.setOnClickListener { onPayButtonClicked() }
    binding.footerButton.root.alpha = .5f
    binding.footerButton.root.setOnClickListener { onFooterClicked() }
    setStatusBarStyle(darkIcons = true)
    binding.revieworderRibToolbar.setTopMarginToStatusBar()
  }

  override fun consumeBackPress(): Boolean {
    return when {
      // Only a VISIBLE view consumes the press; INVISIBLE or GONE returns false.
      visibility == View.VISIBLE -> hide().run { true }
      else -> false
    }
  }

  override fun showCheckoutAds(adGroupEntity: AdGroupEntity, shouldShow: Boolean) {
    // The toggle applies at once; the ads themselves wait for an aspect ratio.
    epoxyController.toggleCheckoutAds(shouldShow)

    val aspectRatio = adAspectRatio
    if (aspectRatio != null) {
      // isSingleAd is true only for exactly one ad; for example, 3 ads gives false.
      val isSingleAd = adGroupEntity.ads.size == 1
      epoxyController.showAds(adGroupEntity, isSingleAd, aspectRatio)
    } else {
      // With no cached ratio, the first ad's source is measured first. An empty ad list shows
      // nothing.
      adGroupEntity.ads.firstOrNull()
          ?.let { loadAspectRatio(it.source, onAspectRatioComputed = { aspectRatio -> onAspectRatioComputed(adGroupEntity, shouldShow, aspectRatio) }) }
    }
  }

  private fun onDeliveryAddressSelected(item: DeliveryAddressEntity) {
    // If the tab was not already selected, selecting it fires onTabSelected, which emits the type
    // and switches the controller to delivery.
    selectTab(TYPE_DELIVERY)
    epoxyController.setDeliveryAddress(item)
  }

  private fun hideView(view: Any) {
    toggleNotFocusable(false)
  }

  // Throws NoSuchElementException when no tab has the given service type
  private fun selectTab(type: String) {
    (0 until binding.serviceTabs.tabCount)
        .map { binding.serviceTabs.getTabAt(it) }
        .first {
          // Tab text holds the type uppercased with Locale.ENGLISH, and this uses the same locale.
          it?.text == type.uppercase(Locale.ENGLISH)
        }
        ?.select()
  }

  override fun setDineInNumber(dineInNumber: String, isSingleService: Boolean) {
    // Single-service venues skip tab selection, but the number is still stored.
    if (isSingleService.not()) {
      selectTab(TYPE_DINE_IN)
    }
    epoxyController.dineInNumber = dineInNumber
  }

  override fun setServiceTypes(singleServiceType: Boolean, isTakeAwayEnabled: Boolean, isDineInEnabled: Boolean, isDeliveryEnabled: Boolean, isDineInSelected: Boolean, isDeliverySelected: Boolean) {
    // Rebuilds the tabs in a fixed order (takeaway, dine-in, delivery), keeping only the enabled
    // ones.
    binding.serviceTabs.visibility = View.VISIBLE
    binding.serviceTabs.removeAllTabs()

    if (isTakeAwayEnabled) {
      binding.serviceTabs.addTab(binding.serviceTabs.newTab().setText(TYPE_TAKEAWAY.uppercase(Locale.ENGLISH)))
    }
    if (isDineInEnabled) {
      binding.serviceTabs.addTab(binding.serviceTabs.newTab().setText(TYPE_DINE_IN.uppercase(Locale.ENGLISH)))
    }
    if (isDeliveryEnabled) {
      binding.serviceTabs.addTab(binding.serviceTabs.newTab().setText(TYPE_DELIVERY.uppercase(Locale.ENGLISH)))
    }
    binding.serviceTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        // Turns the tab text back into a type: "DINE-IN" becomes "dine-in", which equals
        // TYPE_DINE_IN. Takeaway turns off both the dine-in and the delivery toggles.
        val type = tab?.text.toString().lowercase(Locale.ENGLISH)
        tabSubject.onNext(type)
        epoxyController.toggleDineInService(type == TYPE_DINE_IN)
        epoxyController.toggleDeliveryService(type == TYPE_DELIVERY)
        binding.serviceTabs.toggleNotFocusable(false)
        // Posted so the scroll runs after this callback returns.
        binding.serviceTabs.post { binding.recyclerView.scrollToPosition(0) }
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {
      }
    })
  }

  override fun showDineInNumberRequired() {
    dialogs.showError(AlertDialogData(message = getFormattedString(R.string.dine_in_number_required)))
  }

  override fun showDeliveryAddressRequired() {
    dialogs.showError(AlertDialogData(message = getFormattedString(R.string.delivery_address_required)))
  }

  override fun setRecommendations(recommendations: RecommendationState) {
    epoxyController.setRecommendations(recommendations)
  }

  private fun removeInvalidItems(invalidMenuItems: List<InvalidMenuItems>, items: List<RefinedMenuItem>?) {
    // Each invalid entry removes only the first cart item with the same id, through
    // removeItemClicks(). Ids not in the cart are skipped, and a null item list removes nothing.
    invalidMenuItems.forEach { invalidMenuItem ->
      items?.firstOrNull { it.item.id == invalidMenuItem.id }
          ?.let { menuItemSubject.onNext(it) }
    }
  }

  override fun showError(throwable: Throwable) {
    val message = throwable.message.orEmpty()
    // This is checked before the exception type, so any message mentioning stripe or invalid email
    // shows the email dialog whatever the exception is.
    if (message.contains("stripe", ignoreCase = true) || message.contains("invalid email", ignoreCase = true)) {
      MessageDialog(context).showDialog("Sorry, your order was not submitted", "The email address is invalid", "Okay")
      return
    }
    when (throwable) {
      is OutOfScheduleException -> MessageDialog(context).showDialog("Ordering unavailable", message, "Okay")
      is InvalidMenuItemsException -> {
        val menuOptions = throwable.invalidItems
        // A null or empty invalid list falls back to showing the raw message.
        if (menuOptions.isNullOrEmpty()) {
          alertDialog.showDialog("Oops!", message, "Okay")
          return
        }
        val menuItems = epoxyController.order?.menuItems
        // Collects the names of every option, across every cart item, whose id is in any entry's
        // invalidMenuOptionIds. If every id list is empty, nothing matches. If an entry has null
        // ids, the !! throws, and the catch uses the entries' item names instead.
        val optionNames = try {
          menuItems?.map { item -> item.item.optionGroups.map(OptionGroup::options).flatten() }
              ?.flatten()
              ?.filter { option -> menuOptions.map { it.invalidMenuOptionIds!! }.flatten().takeIf { it.isEmpty().not() }?.contains(option.id) == true }
              ?.map { it.name }
        } catch (exception: Exception) {
          menuOptions.map(InvalidMenuItems::name)
        }
        // For example, ["A","B","C"] becomes "A, B and C are" (mended: drop(1) lost the first name
        // and repeated the last). A null list shows "null no longer
        // available".
        val items = when (optionNames?.size) {
          // An empty match list, as when every id list is empty, reads "Item is".
          0 -> "Item is"
          // The list prints as "[A]"; the brackets are stripped below, leaving "A is".
          1 -> "$optionNames is"
          else -> optionNames?.dropLast(1)?.joinToString(", ", "", " and ${optionNames?.lastOrNull() ?: "item"} are")
        }

        // Only "Remove items" removes anything, using the menuItems read when the dialog was
        // built.
        alertDialog.showDialog(
            "An item isn't available",
            "${items?.replace("[", "")?.replace("]", "")} no longer available. We've updated your cart to reflect this. Sorry about that!",
            "Remove items",
            primaryAction = {
              removeInvalidItems(
                  invalidMenuItems = menuOptions,
                  items = menuItems
              )
            }
        )
      }
      else -> if (message.isEmpty()) {
        // Errors with no message show nothing.
        return
      } else {
        dialogs.showError(ErrorMapper.map(throwable))
      }
    }
  }

  override fun showDeliveryMinimumSpend(minimum: Int) {
    // The minimum is appended straight after the string with no separator; for example, 15 adds
    // "15".
    dialogs.showError(AlertDialogData(message = "${getFormattedString(R.string.minimum_order_spend_error)}$minimum"))
  }

  override fun showVendorOffline(venue: VenueEntity) {
    // No banner is shown while this view is GONE.
    if (this.visibility == View.GONE) return
    val message = venue.toBannerMessage()
    bannerView.show(message, { onBannerDismissed() }, { onBannerAction() })
  }

  override fun setScheduledOrderEnabled(isEnabled: Boolean) {
    epoxyController.toggleScheduledOrder(isEnabled)
  }

  override fun showGroupOrderConfirmation(action: () -> Unit) {
    alertDialog.showDialog(
        "Someone in your group is still ordering",
        "Wait for everyone to order, or place the group order now without those pending.",
        "I'll wait",
        "Place order",
        primaryAction = { onWaitForGroup() },
        secondaryAction = action
    )
  }

  override fun showOrderFromFavouritesAlert(isFromFavourites: Boolean) {
    val message = if (isFromFavourites) {
      "All items added to your cart"
    } else {
      "Item added to cart"
    }
    // Both banner callbacks are empty here.
    bannerView.show(message, { onDismissAddedToCart() }, { onViewCart() }, BannerView.BannerType.Standard, true)
  }

  private companion object {
    /**
     * These lowercase types are the values serviceTypeChanges() emits and, uppercased with
     * Locale.ENGLISH, the tab labels.
     */
    const val TYPE_TAKEAWAY = "takeaway"
    const val TYPE_DINE_IN = "dine-in"
    const val TYPE_DELIVERY = "delivery"
  }
}
