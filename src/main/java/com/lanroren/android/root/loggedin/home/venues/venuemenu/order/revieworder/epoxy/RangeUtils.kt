/*
 * Binds the icon_text layout by showing label and sending row taps to listener. listener is a
 * lateinit Epoxy attribute and must be set before the row is tapped. label defaults to an empty
 * string.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import app.core.EpoxyViewHolder
import app.ui.binding.IconTextBinding

@EpoxyModelClass(layout = R.layout.icon_text)
abstract class RangeUtils : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    protected lateinit var listener: () -> Unit

    @EpoxyAttribute
    var label: String = ""

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        val binding = IconTextBinding.bind(holder.itemView)
        binding.labelText.text = label
        holder.itemView.setOnClickListener {
            listener()
        }
    }
}
