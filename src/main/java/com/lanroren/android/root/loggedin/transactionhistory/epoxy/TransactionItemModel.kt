/*
 * Binds one transaction-history row onto a card layout: subtitle, logo, signed amount,
 * order-status line, date and bottom margin. Epoxy sets the annotated attributes, then bind reads
 * them together with the transaction's type, status, total and time strings. Private helpers turn
 * raw status codes into labels and colours, parse the total through AmountParser, and reformat the
 * timestamp into a short day-month title.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.transaction.model.TransactionEntity
import app.core.EpoxyViewHolder
import core.dpToPx
import core.getFormattedString
import app.ui.binding.CardViewBinding
import amount.AmountParser
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class TransactionItemModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    lateinit var transaction: TransactionEntity

    @EpoxyAttribute
    var orderStatus: OrderStatus? = null

    @EpoxyAttribute
    var timeVisible: Boolean = true

    @EpoxyAttribute
    var statusInvisible: Boolean = true

    @EpoxyAttribute
    var bottomMarginDp: Int = 24

    /**
     * Locale.US keeps weekday and month names in English whatever the device locale, so parsing of
     * transaction.time and the displayed title stay consistent.
     */
    private val dateTimeFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)
    private val dayMonthFormat = SimpleDateFormat("dd MMM", Locale.US)

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        with(CardViewBinding.bind(holder.itemView)) {
            subtitleText.text = when {
                // A top-up whose total parses below zero is labelled as a refund, e.g. total
                // "-5.00" gives "Refund".
                transaction.type == "topup" -> if (isNegativeTotal(transaction)) "Refund" else "Top up"
                transaction.type == "salesorder" -> transaction.venue.orEmpty()
                else -> ""
            }

            Glide.with(holder.itemView)
                .load(transaction.logoImage)
                .centerInside()
                .dontAnimate()
                .disallowHardwareConfig()
                .placeholder(R.drawable.ic_account_circle_grey_90dp)
                .into(avatarImage)

            footerText.apply {
                // Only top-ups get a plus prefix; formattedTotal drops the sign, so a top-up total
                // of "-5.00" renders "+$5.00".
                text = "${if (transaction.type == "topup") "+" else ""}${formattedTotal(transaction)}"
                // The amount footer is shown for top-ups only and removed from layout otherwise.
                visibility = (transaction.type == "topup").toVisibility()
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (transaction.type == "topup") R.color.moneyGreen else R.color.black
                    )
                )
            }

            detailText.apply {
                // A null orderStatus, or one not matched below, falls back to a label built from
                // the transaction's raw status string.
                text = when (orderStatus) {
                    is OrderStatus.Accepted -> (orderStatus as OrderStatus.Accepted).readyMessage
                        ?: holder.itemView.getFormattedString(R.string.now_on_its_way)
                    is OrderStatus.Error -> (orderStatus as OrderStatus.Error).title
                        ?: "Oops! Something went wrong."
                    OrderStatus.Pending -> holder.itemView.getFormattedString(R.string.waiting_for_vendor)
                    is OrderStatus.Ready -> holder.itemView.getFormattedString(R.string.dialog_title_vendor_has_accepted_your_order)
                    is OrderStatus.Rejected -> holder.itemView.getFormattedString(R.string.dialog_title_vendor_has_rejected_your_order)
                    OrderStatus.Timeout -> holder.itemView.getFormattedString(R.string.dialog_title_vendor_has_not_responded_yet)
                    else -> statusLabel(transaction)
                }
                // Sales orders always show the status line; for other types statusInvisible picks
                // INVISIBLE, which keeps the line's space, over GONE, which collapses it.
                visibility = when {
                    transaction.type == "salesorder" -> View.VISIBLE
                    statusInvisible -> View.INVISIBLE
                    else -> View.GONE
                }
                // Colour always follows the raw transaction status, even when orderStatus supplied
                // the text.
                setTextColor(ContextCompat.getColor(context, statusColor(transaction)))
            }

            // DateFormat.parse throws ParseException when the string does not match the pattern;
            // on success it returns a date, which the non-null assertion below relies on.
            val dateTime = dateTimeFormat.parse(transaction.time)

            titleText.apply {
                // INVISIBLE rather than GONE keeps the row's height and alignment when the time is
                // hidden.
                visibility = if (timeVisible) View.VISIBLE else View.INVISIBLE
                text = formatDay(dateTime!!)
            }

            holder.itemView.apply {
                // Assumes the parent supplies MarginLayoutParams; reassigning layoutParams makes
                // the view request a new layout with the margin.
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = dpToPx(bottomMarginDp)
                layoutParams = params
            }
        }
    }

    private fun statusLabel(transaction: TransactionEntity): String? {
        // Unknown codes are shown verbatim, and a null status yields null text.
        return when (transaction.status) {
            "PENDING" -> "Pending..."
            "ACCEPTED" -> "Complete"
            "REJECTED-VENDOR" -> "Rejected"
            "REJECTED-TIMEOUT" -> "Timed Out"
            "PAYMENT_FAILED" -> "Payment Failed"
            else -> transaction.status
        }
    }

    private fun formattedTotal(transaction: TransactionEntity): String? {
        return transaction.total?.let {
            "$" + AmountParser.parse(it).abs()
        }
    }

    private fun formatDay(date: Date): String = dayMonthFormat.format(date)

    private fun statusColor(transaction: TransactionEntity): Int {
        return when (transaction.status) {
            "ACCEPTED" -> R.color.moneyGreen
            "PENDING" -> R.color.grey_500
            else -> R.color.customOrange2
        }
    }

    private fun isNegativeTotal(transaction: TransactionEntity): Boolean {
        // A missing total counts as zero, so it is never treated as negative.
        val value = transaction.total?.let { AmountParser.parse(it) } ?: BigDecimal.ZERO
        return value < BigDecimal.ZERO
    }

    private fun Boolean.toVisibility() = if (this) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
