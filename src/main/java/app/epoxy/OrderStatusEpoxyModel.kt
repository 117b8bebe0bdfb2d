package app.epoxy

import app.core.EpoxyViewHolder
import app.core.getFormattedString
import app.ui.binding.AvatarCardBinding2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.bumptech.glide.b_2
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
        with(AvatarCardBinding2.bind(holder.view)) {
            // The logo URL is trimmed, and a null venue or logo yields a null load, which shows
            // the placeholder.
            val logo = venue?.logoImage?.trim()
            b_2.u(holder.view)
                .w(logo)
                .c0(R.drawable.ph_dummy)
                .f()
                .k()
                .i()
                .K0(avatarImage);
            detailText.text = venue?.name
            // Pending and Timeout are matched by equality, and the other cases by type. A null or
            // unmatched status leaves the title empty.
            nameText.text = when (orderStatus) {
                OrderStatus.Pending -> getFormattedString(holder.view, R.string.main_o_place_status_pending_title)
                is OrderStatus.Accepted -> {
                    (orderStatus as OrderStatus.Accepted).readyMessage
                        ?: getFormattedString(holder.view, R.string.main_o_place_status_accepted_title_2)
                }
                is OrderStatus.Ready -> getFormattedString(holder.view, R.string.main_o_place_status_ready_title)
                is OrderStatus.Rejected -> getFormattedString(holder.view, R.string.main_o_place_status_rejected_title)
                OrderStatus.Timeout -> getFormattedString(holder.view, R.string.main_o_place_status_timeout_title)
                is OrderStatus.Error -> (orderStatus as OrderStatus.Error).title ?: "Oops! Something went wrong."
                else -> ""
            }
        }
    }
}
