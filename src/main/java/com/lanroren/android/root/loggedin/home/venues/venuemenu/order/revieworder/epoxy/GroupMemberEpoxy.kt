/*
 * Renders one group-order member into the circle_avatar layout. It loads the avatar through Glide
 * with a placeholder, shows a shortened display name and colours a status line. A selection circle
 * appears only when the member has items. A reinvite area appears only for a declined member when
 * canReinvite is true. Row taps go to clickListener and taps on the reinvite area go to
 * reInviteListener. Both are lateinit and are read at tap time, so they must be set before the
 * first tap.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.brivobex.data.orderparty.model.GroupOrderEntity
import app.core.EpoxyViewHolder
import app.ui.binding.CircleAvatarBinding
import domain.OrderMember
import java.util.Locale

@EpoxyModelClass(layout = R.layout.circle_avatar)
abstract class GroupMemberEpoxy : EpoxyModelWithHolder<EpoxyViewHolder>() {

    val groupOrder: GroupOrderEntity? = null

    /**
     * Included in the hash, so changes inside a member make Epoxy treat the model
     * as changed.
     */
    @EpoxyAttribute
    var member: OrderMember? = null

    @EpoxyAttribute
    var isSelected = false

    @EpoxyAttribute
    var canReinvite = false

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    @EpoxyAttribute
    lateinit var reInviteListener: () -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        val binding = CircleAvatarBinding.bind(holder.itemView)
        Glide.with(holder.itemView)
            .load(member?.image)
            .placeholder(R.drawable.placeholder_avatar_profile)
            .into(binding.avatarImage)
        binding.emailText.text = displayName()

        binding.phoneText.apply {
            // Each status string maps to a label and colour pair. ACCEPTED, a null member or
            // status, and any other value all fall back to the same grey waiting label.
            val (label, colorResId) = when (member?.status) {
                "ORDER_PLACED" -> {
                    "Order added" to R.color.accentGreen
                }
                "DECLINED" -> {
                    "Left the group order" to R.color.accentRed
                }
                "ACCEPTED" -> {
                    "Waiting for their order..." to R.color.gray400
                }
                else -> {
                    "Waiting for their order..." to R.color.gray400
                }
            }
            // Made visible on every bind, so the status line shows whatever visibility the reused
            // view had before.
            isVisible = true
            text = label
            setTextColor(ContextCompat.getColor(context, colorResId))
        }

        binding.backgroundImage.apply {
            // Hidden when the member is null or has no items. The checked or empty icon is still
            // chosen from isSelected in either case.
            isVisible = !member?.items.isNullOrEmpty()
            setImageResource(
                if (this@GroupMemberEpoxy.isSelected) R.drawable.icon_circle_checked_white
                else R.drawable.icon_circle_empty_white
            )
        }

        binding.contentLayout.apply {
            // Only a DECLINED member with canReinvite true shows this area, and a null member
            // never does.
            isVisible = member?.status == "DECLINED" && canReinvite
            setOnClickListener {
                reInviteListener()
            }
        }

        holder.itemView.setOnClickListener {
            clickListener()
        }
    }

    /**
     * Builds "First L." from member.name by splitting at the first space. For example, "jane doe"
     * gives index 4, first name "Jane", initial "D." and the result "Jane D.". A single word such
     * as "jane" gives "Jane " with no initial.
     */
    private fun displayName(): String {
        // indexOf returns -1 when there is no space; the whole name is then used as the first name.
        val index = member?.name?.indexOf(" ")?.takeIf { it >= 0 }
        val firstName = (index?.let { member?.name?.substring(0, index) } ?: member?.name)?.capitalize(Locale.ENGLISH)
        // Only the first character after the first space is used, so "mary ann lee" gives the
        // initial "A.".
        val lastName = index?.let { member?.name?.substring(index + 1)?.firstOrNull()?.uppercaseChar() }?.let {
            "$it."
        }.orEmpty()
        return "$firstName $lastName"
    }

    companion object

}
