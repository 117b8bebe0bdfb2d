/*
 * Draws the collapsed order status bar. The interactor pushes an active order, a group order party
 * or a status update; each call makes the bar visible and rewrites its title, status text or
 * icons, and hideOrderStatus collapses it. Taps on the bar are emitted through
 * getOrderStatusEvents. binding is assigned only in onFinishInflate, so the view must be inflated
 * from a layout before any show method runs.
 */
package com.lanroren.android.root.loggedin.home.minimizedorderstatus

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.binding.MinimizedOrderStatusBinding
import core.getFormattedString
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.orderparty.model.GroupOrderEntity
import java.util.Locale
import org.joda.time.LocalTime
import io.reactivex.subjects.PublishSubject

class MinimizedOrderStatusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MinimizedOrderStatusInteractor.Presenter {

  /**
   * Reading this before onFinishInflate throws UninitializedPropertyAccessException.
   */
  lateinit var binding: MinimizedOrderStatusBinding

  /**
   * A PublishSubject delivers taps only to current subscribers; taps made before subscription are
   * lost.
   */
  private val dismissSubject = PublishSubject.create<Unit>()

  /**
   * hide() hands out a plain Observable, so callers can listen to taps but cannot push their own.
   */
  override fun getOrderStatusEvents() = dismissSubject.hide()

  /**
   * Without a group order, the schedule branch shows the venue name as title and hides the icons.
   */
  override fun showActiveOrder(activeOrder: ActiveOrder) {
    visibility = VISIBLE
    val groupOrder = activeOrder.groupOrder
    // The group party is drawn first and the branches below overwrite parts of it: a scheduled
    // group order keeps the group name as title, while its status becomes the schedule line.
    groupOrder?.let { showGroupOrderParty(it) }
    if (activeOrder.order.isScheduledOrder()) {
      if (groupOrder == null) {
        setIconsVisible(false)
        binding.titleText.text = activeOrder.venue.name
      }
      // The schedule hour and minute are formatted on a 12-hour clock and then uppercased; for
      // example, hour 18 and min 5 become 6:05 PM.
      val scheduleDate = activeOrder.order.schedule
          ?.let { LocalTime(it.hour, it.min) }
          ?.toString("h:mm a")
      binding.statusText.text = "Order scheduled for ${scheduleDate?.uppercase(Locale.ROOT)}"
    } else {
      val venue = activeOrder.venue
      val hasGroupOrder = groupOrder != null
      setIconsVisible(hasGroupOrder)
      binding.titleText.text = venue.name
      // With a group, the group name replaces the venue name as title and the venue name moves to
      // the status line; without a group, the status line keeps whatever text it had.
      if (hasGroupOrder) {
        binding.titleText.text = groupOrder?.name
        binding.statusText.text = venue.name
      }
    }
  }

  override fun showGroupOrderParty(groupOrderEntity: GroupOrderEntity) {
    visibility = VISIBLE
    setIconsVisible(true)

    // The placeholders stay visible until each image finishes loading, or permanently if loading
    // fails.
    Glide.with(this)
        .load(groupOrderEntity.leaderCustomerImage)
        .placeholder(R.drawable.square_avatar_placeholder)
        .into(binding.badgeImage)

    Glide.with(this)
        .load(groupOrderEntity.logoImage)
        .placeholder(R.drawable.venue_logo_placeholder)
        .into(binding.avatarImage)

    binding.animationView.playAnimation()

    binding.statusText.text = groupOrderEntity.vendorName
    binding.titleText.text = groupOrderEntity.name.toString()
  }

  override fun showOrderStatusEntity(orderStatus: OrderStatusEntity, activeOrder: ActiveOrder?) {
    visibility = VISIBLE
    binding.animationView.playAnimation()

    // The when has no else branch, so a new OrderStatus subtype needs a branch here. For Ready,
    // the wording depends on serviceType, and a null activeOrder or any other type falls back to
    // collection wording.
    val statusText = when (val status = orderStatus.orderStatus) {
      OrderStatus.AwaitingPayment -> getFormattedString(R.string.order_status_awaiting_payment)
      OrderStatus.Pending -> getFormattedString(R.string.order_status_pending)
      is OrderStatus.Accepted -> status.readyMessage ?: getFormattedString(R.string.order_status_accepted)
      is OrderStatus.Ready -> when (activeOrder?.order?.serviceType) {
        "dine-in" -> getFormattedString(R.string.order_status_ready_dine_in)
        "delivery" -> getFormattedString(R.string.order_status_ready_delivery)
        else -> getFormattedString(R.string.order_status_ready_collection)
      }
      is OrderStatus.Rejected -> getFormattedString(R.string.order_status_rejected)
      OrderStatus.Timeout -> getFormattedString(R.string.order_status_timeout)
      is OrderStatus.Error -> status.title ?: "Oops! Something went wrong."
      is OrderStatus.PaymentFailed -> status.title ?: "There's an issue with your card"
      is OrderStatus.PaymentTimeout -> status.title ?: "Oops! Your payment timed out"
    }
    binding.statusText.text = statusText
  }

  override fun hideOrderStatus() {
    visibility = GONE
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = MinimizedOrderStatusBinding.bind(this)
    // A tap anywhere on the bar emits one Unit to subscribers of getOrderStatusEvents.
    setOnClickListener { dismissSubject.onNext(Unit) }
  }

  /**
   * The avatar and badge images are always shown or hidden together.
   */
  private fun setIconsVisible(isVisible: Boolean) {
    val visibility = if (isVisible) VISIBLE else GONE
    binding.avatarImage.visibility = visibility
    binding.badgeImage.visibility = visibility
  }
}
