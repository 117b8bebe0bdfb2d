/*
 * Renders one active-order row in an Epoxy list, showing the vendor name, the cover image, and a
 * coloured status line. The status text and colour both prefer the orderStatus attribute when it
 * is set, and fall back to the raw status string on activeOrder. The controller sets the
 * attributes before Epoxy calls bind.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy

import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.core.EpoxyViewHolder
import core.dpToPx
import core.getFormattedString
import binding.ActiveOrderItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.transaction.model.ActiveOrderEntity
import java.text.SimpleDateFormat
import java.util.Locale

@EpoxyModelClass(layout = R.layout.active_order_item)
abstract class ActiveOrderItemModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    var orderStatus: OrderStatus? = null

    @EpoxyAttribute
    var scheduled: Boolean = false

    /**
     * DoNotHash leaves this out of the model's equals and hashCode. A change to activeOrder alone
     * does not make Epoxy rebind the row; only the id or the hashed attributes do. As a lateinit,
     * it must be set before bind, or access throws.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var activeOrder: ActiveOrderEntity

    @EpoxyAttribute
    var maxAgeHours: Int = 24

    private val timestampFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)
    private val dayFormat = SimpleDateFormat("dd MMM", Locale.US)

    /**
     * Maps known server status strings to display labels. Any other string is shown as it is.
     */
    private fun statusLabel(entity: ActiveOrderEntity): String? {
        return when (entity.status) {
            "PENDING" -> "Waiting for venue..."
            "ACCEPTED" -> "Complete"
            "REJECTED-VENDOR" -> "Rejected"
            "REJECTED-TIMEOUT" -> "Timed Out"
            "PAYMENT_FAILED" -> "Payment Failed"
            else -> entity.status
        }
    }

    /**
     * Accepted and Ready map to green and Pending to yellow. Rejected, Timeout, PaymentFailed,
     * Error and any other status map to red.
     */
    private fun colorForOrderStatus(status: OrderStatus): Int {
        return when (status) {
            is OrderStatus.Accepted, is OrderStatus.Ready -> R.color.lime_green
            is OrderStatus.Pending -> R.color.dark_yellow
            else -> R.color.red
        }
    }

    private fun colorForActiveOrder(entity: ActiveOrderEntity): Int {
        return when (entity.status) {
            "ACCEPTED" -> R.color.lime_green
            "PENDING" -> R.color.dark_yellow
            else -> R.color.red
        }
    }

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val binding = ActiveOrderItemBinding.bind(holder.itemView)

        binding.vendorName.text = activeOrder.vendor?.name
        Glide.with(holder.itemView)
            .load(activeOrder.vendor?.coverImage)
            .into(binding.vendorImage)

        // Pending and Timeout are matched by equality, the rest by type. A null orderStatus falls
        // through to else and uses the entity's raw status.
        binding.statusText.text = when (orderStatus) {
            OrderStatus.Pending -> {
                // A scheduled pending order gets its own text instead of the pending string
                // resource.
                if (scheduled) {
                    "Order scheduled"
                } else {
                    holder.itemView.getFormattedString(R.string.order_pending_status)
                }
            }
            is OrderStatus.Accepted -> (orderStatus as OrderStatus.Accepted).readyMessage ?: "Your order is being prepared..."
            is OrderStatus.Ready -> {
                // Lowercasing lets "Delivery" or "DELIVERY" match too. A null or unknown service
                // type shows the pickup message.
                when (activeOrder.serviceType?.lowercase()) {
                    "delivery" -> "Order is out for delivery!"
                    "dine-in" -> "Order ready to be served!"
                    else -> "Ready for pickup!"
                }
            }
            is OrderStatus.Rejected -> {
                holder.itemView.getFormattedString(R.string.order_rejected_status)
            }
            OrderStatus.Timeout -> {
                "Timed out"
            }
            is OrderStatus.PaymentFailed -> {
                "Payment Failure"
            }
            is OrderStatus.Error -> (orderStatus as OrderStatus.Error).title ?: "Oops! Something went wrong."
            else -> {
                statusLabel(activeOrder)
            }
        }

        binding.root.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = holder.itemView.dpToPx(maxAgeHours)
        }

        // Example: with orderStatus null and an entity status of "ACCEPTED", the text is lime
        // green. With orderStatus Pending, it is dark yellow even if the entity says "ACCEPTED".
        binding.statusText.setTextColor(
            ContextCompat.getColor(binding.statusText.context, orderStatus?.let { colorForOrderStatus(it) } ?: colorForActiveOrder(activeOrder))
        )
    }
}
