/*
 * Renders a venue row in the payment method layout: bind fills the title and subtitle from the
 * venue, makes the whole row tappable, then hands the loyalty to bindLoyalty. bindLoyalty first
 * hides all four optional views, so a recycled row never keeps state from an earlier bind, and
 * then shows one pair of views chosen by the loyalty type.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.venue.entity.VenueEntity
import app.core.EpoxyViewHolder
import app.ui.binding.PaymentMethodBinding
import formatting.format

@EpoxyModelClass(layout = R.layout.payment_method)
abstract class LoyaltyEpoxyModel: EpoxyModelWithHolder<EpoxyViewHolder>() {

    @set:JvmName("updateVenue")
    @EpoxyAttribute lateinit var venue: VenueEntity
    @EpoxyAttribute var loyalty: LoyaltyEntity? = null
    @EpoxyAttribute lateinit var listener: () -> Unit


    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val view = PaymentMethodBinding.bind(holder.itemView)
        view.txtSubtitle.text = venue.format()
        view.txtTitle.text = venue.name
        // The click is set on the whole row.
        holder.itemView.setOnClickListener { handleClick(this, it) }

        bindLoyalty(holder, loyalty)
    }

    private fun bindLoyalty(holder: EpoxyViewHolder, loyalty: LoyaltyEntity?) {
        val view = PaymentMethodBinding.bind(holder.itemView)
        view.txtDescription.visibility = View.GONE
        view.imgThumb.visibility = View.GONE
        view.txtPrice.visibility = View.GONE
        view.imgBadge.visibility = View.GONE

        if (loyalty != null) {
            // Progress reads count/threshold, and shows as full once a free coffee is pending or
            // the count has reached the threshold; threshold 10 and count 7 give 7/10, but with
            // freeCoffee 1 it gives 10/10.
            val text =
                if (loyalty.freeCoffee > 0 || loyalty.threshold == loyalty.count) {
                    "${loyalty.threshold}/${loyalty.threshold}"
                } else {
                    "${loyalty.count}/${loyalty.threshold}"
                }
            // Any type other than PRIMARY or SECONDARY leaves all four views hidden, as a null
            // loyalty does.
            when (loyalty.loyaltyType) {
                "PRIMARY" -> {
                    view.txtDescription.visibility = View.VISIBLE
                    view.imgThumb.visibility = View.VISIBLE
                    view.txtDescription.text = text
                }
                "SECONDARY" -> {
                    view.txtPrice.visibility = View.VISIBLE
                    view.imgBadge.visibility = View.VISIBLE
                    view.txtPrice.text = text
                }
            }
        }
    }

    companion object {
        private fun handleClick(model: LoyaltyEpoxyModel, view: View) {
            model.listener()
        }
    }

}
