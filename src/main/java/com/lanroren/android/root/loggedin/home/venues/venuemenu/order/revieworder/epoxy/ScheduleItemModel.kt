/*
 * An Epoxy row that shows a schedule label and calls listener when the row is tapped.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import app.core.EpoxyViewHolder
import app.ui.binding.IconLabelBinding

@EpoxyModelClass(layout = R.layout.icon_label)
abstract class ScheduleItemModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    protected lateinit var schedule: String

    /**
     * This is protected, so it is assigned through the generated ScheduleItemModel_ subclass. bind
     * throws if it is unset.
     */
    @EpoxyAttribute
    protected lateinit var listener: () -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        IconLabelBinding.bind(holder.itemView).apply {
            labelText.text = schedule
        }
        // The listener is reattached on every bind so that a recycled view calls this model's
        // listener.
        holder.itemView.setOnClickListener { listener.invoke() }
    }
}
