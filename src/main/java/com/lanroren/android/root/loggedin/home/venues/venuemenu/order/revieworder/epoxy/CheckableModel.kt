/*
 * An Epoxy switch row for how the order payment is handled. bind picks the title and subtitle
 * strings from checked and sets the switch to match. It forwards user toggles to listener and
 * loads a fixed drawable into the icon with Glide.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.bumptech.glide.Glide
import app.core.EpoxyViewHolder
import core.getFormattedString
import app.ui.binding.SwitchRowBinding

@EpoxyModelClass(layout = R.layout.switch_row)
abstract class CheckableModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    @get:JvmName("isChecked") var checked = false

    @EpoxyAttribute
    var listener: (Boolean) -> Unit = {}

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        SwitchRowBinding.bind(holder.itemView).apply {
            // When checked, the row shows the pay-alone subtitle with the payment title. When
            // unchecked, it shows the split-check subtitle with the split payment title.
            val subtitle = holder.itemView.getFormattedString(
                if (checked) R.string.order_review_pay_alone else R.string.order_review_split_check
            )
            val title = holder.itemView.getFormattedString(
                if (checked) R.string.order_review_payment else R.string.order_review_payment_split
            )
            subtitleText.text = subtitle
            titleText.text = title
            // The old listener is removed before setting isChecked, so restoring the bound state
            // on a recycled view does not report a toggle back to the caller.
            toggleSwitch.setOnCheckedChangeListener(null)
            toggleSwitch.isChecked = checked
            // Toggles only reach listener and do not change checked, so the texts stay as bound
            // until a model with the new value is built.
            toggleSwitch.setOnCheckedChangeListener { _, isChecked -> listener.invoke(isChecked) }
            Glide.with(holder.itemView)
                .load(R.drawable.avocado)
                .into(iconImage)
        }
    }
}
