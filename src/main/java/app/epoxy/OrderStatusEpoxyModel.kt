/*
 * Epoxy model that fills the avatar card with a venue's logo and name and a title for the order's
 * status. Glide loads the trimmed logo URL into avatarImage and shows ph_dummy as a placeholder.
 * The title comes from a when over OrderStatus that chooses either a string resource or a message
 * carried by the status itself. Both attributes may be null.
 */
package app.epoxy

import app.core.EpoxyViewHolder
import core.getFormattedString
import app.ui.binding.AvatarCardBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.venue.entity.VenueEntity

@EpoxyModelClass(layout = R.layout.avatar_card_2)
abstract class OrderStatusEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    var orderStatus: OrderStatus? = null

    @EpoxyAttribute
    var venue: VenueEntity? = null

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        with(AvatarCardBinding.bind(holder.itemView)) {
            // A null venue or logo passes null to Glide, and trim removes surrounding whitespace
            // from the URL.
            val logo = venue?.logoImage?.trim()
            Glide.with(holder.itemView)
                .load(logo)
                .placeholder(R.drawable.ph_dummy)
                .centerInside()
                .dontAnimate()
                .disallowHardwareConfig()
                .into(avatarImage);
            detailText.text = venue?.name
            // Pending and Timeout are matched by equality and the other statuses by type. A null
            // status matches no branch and falls to else, which leaves the title empty.
            nameText.text = when (orderStatus) {
                OrderStatus.Pending -> holder.itemView.getFormattedString(R.string.main_o_place_status_pending_title)
                is OrderStatus.Accepted -> {
                    (orderStatus as OrderStatus.Accepted).readyMessage
                        ?: holder.itemView.getFormattedString(R.string.main_o_place_status_accepted_title_2)
                }
                is OrderStatus.Ready -> holder.itemView.getFormattedString(R.string.main_o_place_status_ready_title)
                is OrderStatus.Rejected -> holder.itemView.getFormattedString(R.string.main_o_place_status_rejected_title)
                OrderStatus.Timeout -> holder.itemView.getFormattedString(R.string.main_o_place_status_timeout_title)
                is OrderStatus.Error -> (orderStatus as OrderStatus.Error).title ?: "Oops! Something went wrong."
                else -> ""
            }
        }
    }
}
