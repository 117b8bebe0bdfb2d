/*
 * Binds the image_card layout as a delivery-address row. It shows the given text in the primary
 * text colour. When the text is null or blank it shows the localized add-delivery prompt in the
 * hint colour instead. Any tap on the row is forwarded to listener.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import app.core.EpoxyViewHolder
import app.ui.binding.ImageCardBinding

@EpoxyModelClass(layout = R.layout.image_card)
abstract class DeliveryAddressEmptyStateModelBuilder : EpoxyModelWithHolder<EpoxyViewHolder>() {

    var text: String? = null
    protected lateinit var listener: () -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        // Null, empty and whitespace-only text all count as empty, so "  " shows the prompt in
        // hint colour.
        val isEmpty = text.isNullOrBlank()

        val binding = ImageCardBinding.bind(holder.itemView)
        binding.labelText.text = if (!isEmpty) text else holder.itemView.context.getString(R.string.review_order_add_delivery)
        binding.labelText.setTextColor(ContextCompat.getColor(holder.itemView.context, if (!isEmpty) R.color.textPrimary else R.color.textHint))

        // listener is lateinit and is read only when the row is tapped, so it must be assigned
        // before the first tap.
        holder.itemView.setOnClickListener { listener() }
    }
}
