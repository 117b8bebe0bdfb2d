/*
 * An Epoxy model for the order total row. bind puts a dollar sign before the total. The tax line
 * shows only when showTax is set and there is no adjustment. When an adjustment exists, the row
 * shows its amount, and a tap on the icon passes it to infoListener.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.brivobex.data.order.model.Adjustment
import com.brivobex.data.order.model.OrderReviewEntity
import app.core.EpoxyViewHolder
import app.ui.binding.ImageTextBinding

@EpoxyModelClass(layout = R.layout.image_text)
abstract class OrderReviewModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    @set:JvmName("updateOrderReview") lateinit var orderReview: OrderReviewEntity

    @EpoxyAttribute
    var showTax = false

    @EpoxyAttribute
    var adjustment: Adjustment? = null

    /** The service fee, as the fee summary model copy names it. */
    var balance: Adjustment?
        get() = adjustment
        set(value) { adjustment = value }

    @EpoxyAttribute
    lateinit var infoListener: (Adjustment) -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        ImageTextBinding.bind(holder.itemView).apply {
            // For example, a total of 12.50 shows as $12.50.
            amountText.text = "$${orderReview.total}"

            titleText.text = "$${orderReview.tax}"
            // With showTax true and an adjustment set, the tax line hides and the adjustment group
            // shows instead.
            titleText.isVisible = showTax && adjustment == null
            statusText.isVisible = showTax && adjustment == null

            contentGroup.isVisible = adjustment != null

            // With no adjustment this block is skipped, so the footer text and icon listener keep
            // whatever an earlier bind left on the view.
            adjustment?.let { 
                footerText.text = it.amount
                iconImage.setOnClickListener { _ -> infoListener(it) }
            }
        }
    }
}
