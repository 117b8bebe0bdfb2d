/*
 * Renders a food order's live status screen as the view side of OrderStatusScreenInteractor. It
 * turns status, order, venue, loyalty and ad updates into panel text, icons, loading animations, a
 * static map and epoxy list models. User gestures go into PublishSubjects, and the interactor
 * subscribes to their hidden Observables. The venue marker needs both onMapReady and
 * showVenueDetails, and whichever runs second draws it. updateOrder should run before
 * showOrderStatus, because the stored order switches the text for scheduled orders and for each
 * service type. Every method that touches binding needs onFinishInflate to have run first.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus

import core.applyWindowInsets
import core.getFormattedString
import extensions.openMapLocation
import extensions.openUri
import util.setTopMarginToStatusBar
import app.ui.binding.OrderStatusViewBinding
import app.ui.binding.ProfileRowBinding

import io.reactivex.Observable

import com.jakewharton.rxbinding2.view.RxView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.DrawableRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy.OrderStatusEpoxyController
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy.RoktWidgetModel
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import com.lanroren.android.util.views.MessageDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.ui.IconGenerator
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.venue.entity.VenueEntity
import domain.OrderMember

import org.joda.time.LocalTime

import timber.log.Timber
import io.reactivex.subjects.PublishSubject
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class OrderStatusView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : InsetAwareConstraintLayout(context, attrs, defStyle), OrderStatusScreenInteractor.Presenter, OnMapReadyCallback {

  private val dialogs: MessageDialog = MessageDialog(context)
  /**
   * Tapping an ad parses its action string as a URI and opens it, and an ad with a null action
   * does nothing. The need-help item emits on confirmRelay, which helpClicks exposes.
   */
  private val epoxyController = OrderStatusEpoxyController(
    onAdSelected = {
      it.action?.let { action -> Uri.parse(action)?.openUri(context) }
    },
    needHelpListener = ::emitConfirm,
  )

  /**
   * These are hot subjects with no replay, so events fired before the interactor subscribes are
   * lost. The pairs are: doneRelay→doneClicks, confirmRelay→helpClicks, minimizeRelay→backClicks,
   * expandRelay→close, reopenRelay→dismissClicks and collapseRelay→collectClicks.
   */
  private val doneRelay = PublishSubject.create<Unit>()
  private val confirmRelay = PublishSubject.create<Unit>()
  private val minimizeRelay = PublishSubject.create<Unit>()
  private val expandRelay = PublishSubject.create<Unit>()
  private val reopenRelay = PublishSubject.create<Unit>()
  private val collapseRelay = PublishSubject.create<Unit>()

  /**
   * Assigned in onFinishInflate. Any access before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: OrderStatusViewBinding
  /**
   * Stays null until onMapReady, so the safe calls skip map work that arrives earlier.
   */
  private var googleMap: GoogleMap? = null
  /**
   * Width/height ratio of the first ad image. Once set it is never reset, and every later showAds
   * reuses it.
   */
  private var aspectRatio: Float? = null
  /**
   * Kept so the indefinite snackbar can be dismissed when the view detaches.
   */
  private var snackbar: Snackbar? = null
  /**
   * Kept so onMapReady can draw the marker when the venue details arrived before the map.
   */
  private var venue: VenueEntity? = null
  /**
   * Read only by updateButtonVisibility. A change takes effect on the next call of that method,
   * not immediately.
   */
  private var enabled: Boolean = true
  /**
   * Set by updateOrder and read by showOrderStatus for the scheduled check and the service-type
   * texts.
   */
  private var order: OrderEntity? = null

  /**
   * An indefinite snackbar would otherwise stay until the user acts on it.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    snackbar?.dismiss()
  }

  override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
    // A zero top inset leaves alone the margin that setTopMarginToStatusBar set in
    // onFinishInflate.
    if (insets.systemWindowInsetTop != 0) {
      binding.orderstatusRibToolbar.updateLayoutParams<ConstraintLayout.LayoutParams> {
        topMargin = insets.systemWindowInsetTop
      }
    }

    return super.onApplyWindowInsets(insets)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Must come first, because every line below and most methods read binding.
    binding = OrderStatusViewBinding.bind(this)
    binding.itemList.setControllerAndBuildModels(epoxyController)

    // Renders the Pending state so the panel shows a received message and a loading animation
    // before the interactor sends its first status.
    showOrderStatus(
      OrderStatusEntity(
        orderStatus = OrderStatus.Pending
      )
    )

    binding.orderstatusRibMinimize.setOnClickListener {
      minimizeRelay.onNext(Unit)
    }

    binding.shareIcon.setOnClickListener {
      expandRelay.onNext(Unit)
    }
    // INVISIBLE keeps the icon's layout space. updateButtonVisibility later decides which of the
    // two toolbar buttons shows.
    binding.shareIcon.setVisibility(INVISIBLE)

    binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
      override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {
      }

      override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {

      }

      override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
        // Only a completed state whose id equals R.id.motionLayout emits collectClicks. Any other
        // completed state ends without an event.
        if (p1 == R.id.motionLayout) {
          collapseRelay.onNext(Unit)
        }
      }

      override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {

      }
    })

    // Hold-to-collect gesture. Pressing drives the motion to its end, and releasing drives it back
    // to start and performs the click. Once onCollected has set the title to "Collected", the
    // listener returns false and the touch no longer moves the layout. Every other event is
    // consumed.
    binding.motionLayout.setOnTouchListener { view, event ->
      if (binding.titleText.text == "Collected") return@setOnTouchListener false

      when(event.action) {
        MotionEvent.ACTION_DOWN -> {
          binding.motionLayout.transitionToEnd()
        }
        MotionEvent.ACTION_UP -> {
          binding.motionLayout.transitionToStart()
          view.performClick()
        }
      }

      return@setOnTouchListener true
    }

    applyWindowInsets(bottom = true)
    binding.orderstatusRibToolbar.setTopMarginToStatusBar()
  }

  override fun onMapReady(map: GoogleMap) {
    // Gestures are disabled, so the map works as a fixed preview around the venue.
    map.uiSettings.setAllGesturesEnabled(false)
    googleMap = map
    venue?.let(::showVenueMap)
  }

  /**
   * Overrides the Presenter method that takes a lambda, not View's postDelayed(Runnable, long). It
   * shows a confirm dialog, and action runs only from the primary "Confirm" button.
   */
  override fun postDelayed(action: () -> Unit) {
    dialogs.showDialog(
      "Have you collected your order?",
      "Seems like the restaurant is still preparing your order. Confirm if you already collected it.",
      primary = "Confirm",
      secondary = "Cancel",
      primaryAction = action
    )
  }

  override fun onReceiptSent() {
    // Indefinite, so it stays until OK is tapped or the view detaches. The reference is stored for
    // onDetachedFromWindow.
    val snackbar = Snackbar.make(this, getFormattedString(R.string.you_are_offline), Snackbar.LENGTH_INDEFINITE)
    snackbar.setAction(getFormattedString(R.string.ok)) { snackbar.dismiss() }
    snackbar.show()
    this.snackbar = snackbar
  }

  override fun showAds(ads: AdGroupEntity) {
    // The first call has no ratio yet. It loads the first ad's image, stores its width/height
    // ratio, and then calls back into setAds, which takes the branch above. An empty ad list loads
    // nothing. If the image fails to load, the ads are never set.
    aspectRatio?.let {
      // The controller gets a flag that is true only when the group holds exactly one ad.
      val isSingle = ads.ads.size == 1
      epoxyController.setAds(ads, isSingle, it)
    } ?: ads.ads.firstOrNull()?.let { ad -> loadAspectRatio(ad.source) { applyAspectRatio(ads, it) } }
  }

  override fun setMinimizeEnabled(isEnabled: Boolean) {
    this.enabled = isEnabled
  }

  override fun logPurchase(amount: String, orderId: String, hashedEmail: String) {
    // Bundles the hashed email, the amount and the order id into the widget model that the epoxy
    // controller renders.
    val model = RoktWidgetModel.RoktModel(hashedEmail, amount, orderId)
    epoxyController.setRoktHashedEmail(model)
  }

  override fun showOrderStatus(orderStatus: OrderStatusEntity) {
    // The controller gets the status before the scheduled-order check, so the list stays current
    // even when the panel shows the schedule instead.
    this.epoxyController.setOrderStatus(orderStatus)
    val order = this@OrderStatusView.order
    // A scheduled order overrides every status and hides the share icon. For example, a schedule
    // of hour 18 and min 5 becomes LocalTime 18:05 and reads "6:05 PM".
    if (order != null && order.isScheduledOrder()) {
      val scheduledAt = order.schedule?.let {
        val time = LocalTime(it.hour, it.min)
        time.toString("h:mm a")?.uppercase()
      }

      showStatus("Order scheduled", "We'll notify you when sent at $scheduledAt")
      updateButtonVisibility(show = false)
      return
    }
    // Each branch sets the loading visibility, the animation, the icon, the panel text with an
    // optional button, and the toolbar button state. The error-like branches also clear the ads
    // and loyalty in the list.
    when (val status = orderStatus.orderStatus) {
      is OrderStatus.Pending -> {
        setLoadingVisible(true)
        setOrderStatusLoadingRes(R.raw.order_loading)
        showStatus(
          getFormattedString(R.string.order_status_received),
          getFormattedString(R.string.order_status_received_message)
        )

        setOrderStatusIcon(2131230975)
        updateButtonVisibility(show = false)
      }
      is OrderStatus.AwaitingPayment -> {
        setLoadingVisible(true)
        setOrderStatusLoadingRes(2131820558)
        showStatus(
          getFormattedString(R.string.order_status_awaiting_payment),
          getFormattedString(R.string.order_status_awaiting_payment_message)
        )
        setOrderStatusIcon(2131230978)
        updateButtonVisibility(show = false)
      }
      is OrderStatus.Accepted -> {
        setLoadingVisible(false)
        setOrderStatusLoadingRes(R.raw.order_preparing_loading)
        setOrderStatusIcon(R.drawable.ic_order_accepted)

        // Server-supplied texts win. Otherwise the body follows serviceType, for example
        // "delivery" picks the delivery message, while null or any unknown type picks the generic
        // one.
        val title = status.readyMessage ?: getFormattedString(R.string.order_status_accepted)
        val body = status.bodyMessage ?: getFormattedString(when (order?.serviceType) {
          "dine-in" -> R.string.order_status_accepted_pickup_message
          "delivery" -> R.string.order_status_accepted_delivery_message
          else -> R.string.order_status_accepted_message
        })

        showStatus(title, body)
        updateButtonVisibility(show = true)
      }
      is OrderStatus.Rejected -> with (epoxyController) {
        setLoadingVisible(false)
        setOrderStatusIcon(R.drawable.ic_order_error)

        // No action is passed, so "Edit order" uses the default emitDone and fires doneClicks.
        showStatus(
          getFormattedString(R.string.order_status_declined),
          getFormattedString(R.string.order_status_declined_message, status.reason), "Edit order",
        )
        setAds(null)
        updateLoyalty(null)
        setWhatHappened(getFormattedString(R.string.order_status_declined_panel_message, status.reason))
        updateButtonVisibility(show = true)
      }
      is OrderStatus.PaymentTimeout -> with (epoxyController) {
        setLoadingVisible(false)
        setOrderStatusIcon(R.drawable.ic_order_error)

        showStatus(
          status.title ?: "Oops! Your payment timed out",
          status.message ?: "We noticed you took a bit too long to finish your payment. \nTo complete your order, please try again.", "Try again", action = {
            emitDoneTimeout()
          }
        )
        setAds(null)
        updateLoyalty(null)
        setWhatHappened("Test")
        updateButtonVisibility(show = true)
      }
      is OrderStatus.Timeout -> with (epoxyController) {
        setLoadingVisible(false)
        setOrderStatusIcon(R.drawable.ic_order_error)

        showStatus(
          getFormattedString(R.string.order_status_timeout), getFormattedString(R.string.order_status_timeout_message), "Reorder"
        )
        setAds(null)
        updateLoyalty(null)
        setWhatHappened(getFormattedString(R.string.order_status_timeout_panel_message))
        updateButtonVisibility(show = true)
      }
      is OrderStatus.PaymentFailed -> with (epoxyController) {
        setLoadingVisible(false)
        setOrderStatusIcon(R.drawable.ic_order_error)

        // The button text and the event both follow the title. "Reorder now" contains "order" and
        // gives "Reorder", which fires doneClicks. A null title, or one without "order", gives
        // "Retry payment", which fires dismissClicks.
        val isReorder = status.title?.contains("order", ignoreCase = true) == true

        showStatus(
          status.title ?: "Your payment wasn't completed",
          status.message ?: "Looks like you didn't finish paying. Let's pickup where you left off to complete your order.",
          if (isReorder) "Reorder" else "Retry payment", action = {
            emitReorderOrRetry(isReorder)
          }
        )
        setAds(null)
        updateLoyalty(null)
        setWhatHappened("Test")
        updateButtonVisibility(show = true)
      }
      is OrderStatus.Ready -> with (epoxyController) {
        setLoadingVisible(false)
        setOrderStatusLoadingRes(R.raw.order_ready_loading)
        setOrderStatusIcon(R.drawable.ic_order_ready)

        // The title falls back by service type in the same way as the body, so a "dine-in" order
        // gets the pickup-ready strings.
        val title = status.readyMessage ?: when (order?.serviceType) {
          "dine-in" -> getFormattedString(R.string.order_status_ready_pickup)
          "delivery" -> getFormattedString(R.string.order_status_ready_delivery)
          else -> getFormattedString(R.string.order_status_ready)
        }

        val body = status.bodyMessage ?: getFormattedString(when (order?.serviceType) {
          "dine-in" -> R.string.order_status_ready_pickup_message
          "delivery" -> R.string.order_status_ready_delivery_message
          else -> R.string.order_status_accepted_message
        })

        showStatus(
          title, body
        )
        updateButtonVisibility(show = true)
      }
      is OrderStatus.Error -> with (epoxyController) {
        setLoadingVisible(false)
        setOrderStatusIcon(R.drawable.ic_order_error)
        showStatus(
          status.title ?: "Oops! Something went wrong.",
          status.message ?: "Want to try place your order again?", "Return to menu",
        )
        setAds(null)
        updateLoyalty(null)
        // The status note is preferred over the generic error explanation in the list panel.
        setWhatHappened(status.note ?: getFormattedString(R.string.order_status_error_message))
        updateButtonVisibility(show = true)
      }
    }
  }

  override fun showVenue(venue: VenueEntity) {
    // Opens the venue's coordinates in an external map, labelled with the venue name or "Venue".
    val location = LatLng(
      venue.location.geo.lat, venue.location.geo.lng
    )
    openMapLocation(location, venue.name ?: "Venue")
  }

  override fun updateOrder(order: OrderEntity, orderNote: String?) {
    // Resets the toolbar to the minimize button (when enabled) before any status update shows the
    // share icon.
    updateButtonVisibility(show = false)
    this.order = order
    this.epoxyController.setOrder(order)
    this.epoxyController.setOrderNote(orderNote.toString())
  }

  override fun setOrderMembers(groupOrders: List<OrderMember>) {
    this.epoxyController.setPartyMemberOrders(groupOrders)
  }

  override fun showVenueDetails(venue: VenueEntity) {
    this.venue = venue
    // Only the address and camera move happen now if the map is ready. The marker waits for the
    // logo to load.
    showVenueMap(venue)
    this.epoxyController.setVenue(venue)
    // post defers the cover load to the main thread's queue, after the current layout pass.
    post { loadCover(venue) }
  }

  override fun showLoyalty(loyalty: LoyaltyEntity) {
    this.epoxyController.updateLoyalty(loyalty)
  }

  override fun showGroupOrder() {
    // Group-order waiting state. It changes only the panel and leaves the toolbar buttons and the
    // epoxy list as they were.
    setLoadingVisible(true)
    setOrderStatusLoadingRes(R.raw.order_loading)
    setOrderStatusIcon(R.drawable.ic_order_received)
    showStatus("Your order is locked in", "We’re waiting for everyone to add their orders, we’ll notify you when the order is placed.")
  }

  override fun onCollected() {
    // The touch listener checks this exact text to stop the hold-to-collect gesture.
    binding.titleText.setText("Collected")
  }

  /**
   * The 300 ms duration replaces whatever slide_down declares. doAfter gets this view when the
   * animation ends, for example so it can be removed.
   */
  fun animateOutThen(doAfter: (OrderStatusView) -> Unit) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
    animation.setDuration(300)
    animation.setInterpolator(FastOutSlowInInterpolator())
    animation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {
      }

      override fun onAnimationRepeat(animation: Animation?) {
      }

      override fun onAnimationEnd(animation: Animation?) {
        doAfter(this@OrderStatusView)
      }
    })
    startAnimation(animation)
  }

  fun animateInThen(doOnDone: () -> Unit) {
    // Mirror of animateOutThen using slide_up. doOnDone runs when the animation ends.
    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
    animation.setDuration(300)
    animation.setInterpolator(FastOutSlowInInterpolator())
    animation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {
      }

      override fun onAnimationRepeat(animation: Animation?) {
      }

      override fun onAnimationEnd(animation: Animation?) {
        doOnDone()
      }
    })
    startAnimation(animation)
  }
  override fun backClicks(): Observable<Unit> = minimizeRelay.hide()
  override fun collectClicks(): Observable<Unit> = collapseRelay.hide()
  /**
   * Both the share icon and a back press with the minimize button hidden emit on this stream.
   */
  override fun close(): Observable<Unit> = expandRelay.hide()
  override fun helpClicks(): Observable<Unit> = confirmRelay.hide()
  override fun doneClicks(): Observable<Unit> = doneRelay.hide()
  override fun dismissClicks(): Observable<Unit> = reopenRelay.hide()
  /**
   * Never emits, so a subscriber here receives nothing.
   */
  override fun emailReceiptClicks(): Observable<Unit> = Observable.never()
  override fun setCollectEnabled(shouldShow: Boolean) {
    // Hides or shows the whole hold-to-collect motion layout.
    binding.motionLayout.isVisible = shouldShow
  }

  /**
   * Each call builds a new click stream on the subtitle and maps every click to Unit.
   */
  override fun viewVenueClicks(): Observable<Unit> = RxView.clicks(binding.subtitleText).map { }

  override fun onBackPressed() {
    // Back follows the visible toolbar button. It emits minimize while that button shows, and
    // close otherwise.
    if (binding.orderstatusRibMinimize.isVisible) {
      minimizeRelay.onNext(Unit)
    } else {
      expandRelay.onNext(Unit)
    }
  }

  private fun updateButtonVisibility(show: Boolean) {
    // Exactly one button is visible in every case. Minimize shows only when show is false and
    // enabled is true. With show true, or with enabled false, the share icon shows instead.
    binding.orderstatusRibMinimize.visibility = if (!show && enabled) View.VISIBLE else View.INVISIBLE
    binding.shareIcon.visibility = if (show || !enabled) View.VISIBLE else View.INVISIBLE
  }

  private fun emitDone() {
    doneRelay.onNext(Unit)
  }

  private fun emitDoneTimeout() {
    doneRelay.onNext(Unit)
  }

  private fun emitReorderOrRetry(reorder: Boolean) {
    // true feeds doneClicks and false feeds dismissClicks, matching the PaymentFailed button text.
    if (reorder) {
      doneRelay.onNext(Unit)
    } else {
      reopenRelay.onNext(Unit)
    }
  }

  private fun emitConfirm() {
    confirmRelay.onNext(Unit)
  }

  private fun applyAspectRatio(ads: AdGroupEntity, ratio: Float) {
    // Caches the ratio first, so the recursive showAds takes the cached branch and does not load
    // the image again.
    aspectRatio = ratio
    showAds(ads)
  }

  private fun showVenueMap(venue: VenueEntity) {
    val lat = venue.location.geo.lat
    val lng = venue.location.geo.lng
    val dest = LatLng(lat, lng)

    // The row is inflated off-screen with no parent and serves only as the marker's content, which
    // IconGenerator renders to a bitmap.
    val vBinding = ProfileRowBinding.inflate(LayoutInflater.from(context), null, false)
    val content = vBinding.root
    binding.footerText.text = venue.address?.toString()
    val iconGenerator = IconGenerator(context)
    iconGenerator.setContentView(content)
    iconGenerator.setBackground(null)

    // submit() loads without a view target. Returning true from both callbacks tells Glide the
    // result is handled. A failed logo only logs, and no marker is added.
    Glide.with(context)
      .load(venue.logoImage)
      .listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
          Timber.d(e)
          return true
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
          // Posted so the view and map changes happen on the main thread. makeIcon renders the row
          // after the avatar is set and the name is hidden.
          post {
          vBinding.avatar.setImageDrawable(resource)
          vBinding.name.isVisible = false

          val icon = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
          googleMap?.addMarker(MarkerOptions().icon(icon).position(dest))
          }
          return true
        }
      })
      .submit()

    // Map Update
    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(dest, 15f))
  }

  private fun loadCover(venue: VenueEntity) {
    // The placeholder shows until the cover loads, and the venue name goes into actionText at the
    // same time.
    Glide.with(context)
      .load(venue.coverImage)
      .placeholder(R.drawable.ic_placeholder)
      .into(binding.backIcon)
    binding.actionText.text = venue.name
  }

  private fun loadAspectRatio(image: String, onAspectRatioComputed: (Float) -> Unit) {
    Glide.with(context)
      .asBitmap()
      .load(image)
      .listener(object : RequestListener<Bitmap> {
        private fun onBitmapReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
          // The ratio is width over height, so a 1200×600 image gives 2.0.
          val ratio: Float = (resource.width.toFloat() / resource.height)
          // Posted so the callback, which goes on to touch the epoxy controller, runs on the main
          // thread.
          post { onAspectRatioComputed(ratio) }
          return true
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
          // A failure returns silently and never calls onAspectRatioComputed, so the ads stay
          // unset.
          return true
        }

        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
          return onBitmapReady(resource, model, target, dataSource, isFirstResource)
        }
      })
      .submit()
  }

  private fun setLoadingVisible(shouldShow: Boolean) {
    val panel = binding.orderstatusRibOrderstatus
    // GONE removes the animation's space from the panel instead of only hiding it.
    panel.layoutOrderStatusLoading.visibility = if (shouldShow) View.VISIBLE else View.GONE
  }

  /**
   * title goes into messageText and desc goes into titleText. A null updateText removes the
   * button. Otherwise each call replaces the click listener, so the button runs the action from
   * the latest status, which defaults to emitDone.
   */
  private fun showStatus(title: String, desc: String, updateText: String? = null, action: () -> Unit = { emitDone() }) {
    val panel = binding.orderstatusRibOrderstatus
    panel.messageText.text = title
    panel.titleText.text = desc
    if (updateText != null) {
      panel.buttonText.isVisible = true
      panel.buttonText.text = updateText
      panel.buttonText.setOnClickListener {
        action.invoke()
      }
    } else {
      panel.buttonText.isGone = true
    }
  }

  private fun setOrderStatusLoadingRes(res: Int) {
    val panel = binding.orderstatusRibOrderstatus
    // The raw animation is loaded and played even when the Accepted and Ready branches have hidden
    // the loading layout.
    panel.layoutOrderStatusLoading.setAnimation(res)
    panel.layoutOrderStatusLoading.playAnimation()
  }

  private fun setOrderStatusIcon(@DrawableRes icon: Int) {
    val panel = binding.orderstatusRibOrderstatus
    panel.iconImage.setImageResource(icon)
  }
}
