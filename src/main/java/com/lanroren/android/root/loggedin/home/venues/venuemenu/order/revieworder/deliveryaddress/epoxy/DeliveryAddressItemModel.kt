/*
 * An Epoxy model that shows one delivery address in the single_text layout. Epoxy generates the
 * DeliveryAddressItemModel_ subclass that the controller adds, and bind writes the address into
 * the message text.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import app.core.EpoxyViewHolder
import app.ui.binding.SingleTextBinding

@EpoxyModelClass(layout = R.layout.single_text)
abstract class DeliveryAddressItemModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    /**
     * This must be set before the model is bound, or the lateinit read in bind throws.
     */
    @EpoxyAttribute
    lateinit var deliveryAddress: String

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        SingleTextBinding.bind(holder.itemView).apply {
            messageText.text = deliveryAddress
        }
    }

}
