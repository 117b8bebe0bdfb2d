/*
 * Renders a card listing each group-order member as an expandable row, and rebuilds every row on
 * each bind. For each member, bind inflates a row, fills in the name and avatar, and picks a
 * subtitle and its colour. It also adds child rows for the member's items, built through
 * toOrderItem. The subtitle follows the member's party status until orderStatus carries per-member
 * statuses; after that it follows that member's first flag, and later checks for the leader and
 * for a failed order override it. Expansion state belongs to the caller: a row click reports the
 * member id through onGroupOrderClicked, and expandedIds decides which item lists are open.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.OrderItemState
import com.bumptech.glide.Glide
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.orderparty.model.OrderPartyStatusEnum
import app.core.EpoxyViewHolder
import app.ui.binding.CardLayoutBinding
import app.ui.binding.ListItemBinding
import app.ui.binding.ThreeTextRowBinding
import domain.OrderMember
import timber.log.Timber

@EpoxyModelClass
abstract class GroupMemberStatusModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    enum class GroupPosition { TOP, MIDDLE, BOTTOM }

    @EpoxyAttribute
    @set:JvmName("updateGroupMembers") // the generated model's setters return the model
    lateinit var groupMembers: List<OrderMember>

    @EpoxyAttribute
    @set:JvmName("updateExpandedIds")
    lateinit var expandedIds: List<String>

    @EpoxyAttribute
    lateinit var onGroupOrderClicked: (String) -> Unit

    @EpoxyAttribute
    @JvmField
    var position: GroupPosition? = null

    @EpoxyAttribute
    var orderStatus: OrderStatusEntity? = null

    /**
     * Default options are dropped. An option whose name contains a digit is prefixed with its
     * group, so group Size with name 12oz becomes "Size (12oz)", while "Oat milk" stays as it is.
     * The price string gets a leading dollar sign.
     */
    private fun toOrderItem(item: RefinedMenuItem): OrderItemState.Item = OrderItemState.Item(
        id = item.id,
        name = item.item.name,
        quantity = item.quantity.toString(),
        options = item.options.filter { !it.isDefault }.map { option ->
            if (option.name.matches(".*\\d+.*".toRegex())) {
                "${option.group} (${option.name})"
            } else {
                option.name
            }
        },
        price = "$${item.totalItemPrice()}",
    )

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        val binding = CardLayoutBinding.bind(holder.containerView)

        val inflater = LayoutInflater.from(holder.containerView.context)

        // The holder's view may be recycled from an earlier bind, so the content layout is cleared
        // first; otherwise member rows would pile up on top of the previous set.
        binding.contentLayout.removeAllViews()

        Timber.d("partyStatus: groupMembers %s", groupMembers)
        Timber.d("partyStatus: orderStatus %s", orderStatus)

        // Add each member manually
        groupMembers.forEachIndexed { index, member ->
            val items = member.items.map { toOrderItem(it) }

            val listItemBinding = ListItemBinding.inflate(inflater, binding.contentLayout, false)

            binding.contentLayout.addView(listItemBinding.root)

            listItemBinding.titleText.text = member.name
            if (orderStatus?.memberStatus == null) {
                listItemBinding.root.visibility = View.VISIBLE
                listItemBinding.subtitleText.text = when (member.status) {
                    OrderPartyStatusEnum.INVITED.name -> "Invited"
                    OrderPartyStatusEnum.ACCEPTED.name -> "Waiting for their order..."
                    OrderPartyStatusEnum.ORDER_SUBMITTED.name,
                    OrderPartyStatusEnum.ORDER_PLACED.name -> {
                        if (member.id == "leader") "Processing payment..." else "Order added"
                    }

                    OrderPartyStatusEnum.ORDER_PAID.name -> "Order paid"
                    OrderPartyStatusEnum.ORDER_FAILED.name -> "Order failed"
                    OrderPartyStatusEnum.DECLINED.name -> "Left the group order"
                    else -> member.status
                }

                // valueOf needs member.status to be an exact enum constant name. Any other value,
                // even one the when above shows as a raw string, makes it throw
                // IllegalArgumentException.
                listItemBinding.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        holder.containerView.context,
                        OrderPartyStatusEnum.valueOf(member.status).partyStatusColor,
                    ),
                )
            } else {
                // Once per-member statuses exist, the member's entry is matched by id and only its
                // first flag drives the row. A member with no entry or no flags yields null.
                val memberOrderStatus = orderStatus?.memberStatus?.find{it.id == member.id}
                val firstFlag = memberOrderStatus?.flags?.firstOrNull()

                // Hiding the row and returning early skips the leader and failure overrides, the
                // chevron, the click listener and the item rows, so a flagless member leaves only
                // a gone row in the card.
                if (firstFlag == null) {
                    listItemBinding.root.visibility = View.GONE
                    return@forEachIndexed
                } else {
                    listItemBinding.root.visibility = View.VISIBLE
                }

                // Both PAYMENT_TIMEOUT and PAYMENT-TIMEOUT map to the same text. Any unrecognised
                // flag gets the same text as AWAITING_PAYMENT. ACCEPTED uses the member's
                // readyMessage when it is set.
                listItemBinding.subtitleText.text = when (firstFlag) {
                    "PENDING" -> "Waiting for venue..."
                    "ACCEPTED" -> memberOrderStatus?.readyMessage ?: "Order ready soon"
                    "REJECTED-VENDOR" -> "Order wasn't processed"
                    "REJECTED-TIMEOUT" -> "Order wasn't confirmed"
                    "READY" -> "Order ready for pickup!"
                    "PAYMENT_TIMEOUT",
                    "PAYMENT-TIMEOUT" -> "Payment timeout"
                    "PAYMENT_FAILED" -> "Payment issue"
                    "AWAITING_PAYMENT" -> "Processing payment..."
                    else -> "Processing payment..."
                }

                listItemBinding.subtitleText.setTextColor(ContextCompat.getColor(holder.containerView.context, firstFlag.statusColor))
            }

            // This runs after either branch, so a leader whose party status is placed or submitted
            // turns purple even when the colour came from a flag.
            if (member.id == "leader" && (member.status == OrderPartyStatusEnum.ORDER_PLACED.name || member.status ==  OrderPartyStatusEnum.ORDER_SUBMITTED.name)) {
                listItemBinding.subtitleText.setTextColor(ContextCompat.getColor(holder.containerView.context, R.color.colorPurple))
            }

            // This runs last among the subtitle steps, so a PaymentFailed or Error order overrides
            // all earlier text and colour with pink. The leader sees "Payment issue" only for
            // PaymentFailed; in every other case the generic issue text shows.
            if (orderStatus?.orderStatus is OrderStatus.PaymentFailed || orderStatus?.orderStatus is OrderStatus.Error) {
                listItemBinding.subtitleText.text = if (member.id == "leader") {
                    if (orderStatus?.orderStatus is OrderStatus.PaymentFailed) "Payment issue" else "The group order faced an issue"
                } else {
                    "The group order faced an issue"
                }
                listItemBinding.subtitleText.setTextColor(ContextCompat.getColor(holder.containerView.context, R.color.pink))
            }

            // Set expand/collapse icon
            listItemBinding.chevron.setImageResource(
                if (expandedIds.contains(member.id)) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down,
            )
            listItemBinding.chevron.visibility = if (member.items.isEmpty()) View.GONE else View.VISIBLE

            // Click listener
            listItemBinding.root.setOnClickListener {
                // The click reports this member's id. The divider set below shows on every row but
                // the last: with three members, rows 0 and 1 show it, and row 2 keeps its space as
                // INVISIBLE.
                onGroupOrderClicked(member.id)
            }

            // Divider logic
            listItemBinding.divider.visibility =
                if (index < groupMembers.size - 1 && groupMembers.size > 1) View.VISIBLE else View.INVISIBLE

            // Avatar image
            Glide.with(holder.containerView)
                .load(member.avatarUrl)
                .placeholder(R.drawable.ic_placeholder)
                .into(listItemBinding.avatarImage)

            // Details (inflate items)

            items.forEach { itemData ->
                val itemView = ThreeTextRowBinding.inflate(inflater, listItemBinding.groupOrderItemsContainer, false)
                itemView.titleText.text = itemData.name
                itemView.valueText.text = "${itemData.quantity}x"
                if (itemData.options.isEmpty()) {
                    itemView.subtitleText.visibility = View.GONE
                } else {
                    itemView.subtitleText.visibility = View.VISIBLE
                    itemView.subtitleText.text = itemData.options.joinToString(", ")
                }
                listItemBinding.groupOrderItemsContainer.addView(itemView.root)
            }

            // Item rows are built for every member but shown only when the caller lists that
            // member's id in expandedIds, matching the chevron direction set above.
            listItemBinding.groupOrderItemsContainer.visibility =
                if (expandedIds.contains(member.id)) View.VISIBLE else View.GONE
        }
    }
}
