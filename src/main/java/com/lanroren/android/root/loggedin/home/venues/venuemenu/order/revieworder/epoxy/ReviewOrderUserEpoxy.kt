/*
 * Renders the current user's own row in the circle_avatar layout, marked "(You)", with a
 * Glide-loaded avatar and a shortened name. Until the user has added items, a red add-items prompt
 * calls addItemsListener. After items are added, the prompt hides and a selection circle reflects
 * iconSelected. user must be set before bind, and both listeners must be set before a tap.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.brivobex.data.user.entity.UserEntity
import app.core.EpoxyViewHolder
import app.ui.binding.CircleAvatarBinding
import java.util.Locale

@EpoxyModelClass(layout = R.layout.circle_avatar)
abstract class ReviewOrderUserEpoxy : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    @set:JvmName("updateUser") lateinit var user: UserEntity

    @EpoxyAttribute
    var hasAddedItems = false

    @EpoxyAttribute
    open var iconSelected = false

    @EpoxyAttribute
    lateinit var addItemsListener: () -> Unit

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        val binding = CircleAvatarBinding.bind(holder.itemView)
        Glide.with(holder.itemView)
            .load(user.image)
            .placeholder(R.drawable.placeholder_avatar_profile)
            .into(binding.avatarImage)

        // For firstName "jane" and lastName "doe" this gives "Jane D. (You)". An empty lastName
        // yields no initial.
        val firstName = user.firstName.capitalize(Locale.ENGLISH)
        val lastName = user.lastName.firstOrNull()?.uppercaseChar()?.let {
            "$it."
        }.orEmpty()

        binding.emailText.text = "$firstName $lastName (You)"

        binding.phoneText.apply {
            text = "+ Add your items"
            setTextColor(ContextCompat.getColor(context, R.color.accentRed))
            isVisible = !hasAddedItems

            setOnClickListener {
                // Re-checks hasAddedItems at tap time, so addItemsListener runs only while the
                // user has no items.
                if (hasAddedItems) return@setOnClickListener
                addItemsListener()
            }
        }

        binding.backgroundImage.apply {
            isVisible = hasAddedItems
            setImageResource(
                if (iconSelected) R.drawable.icon_circle_checked_white
                else R.drawable.icon_circle_empty_white
            )
        }

        // The profile area is hidden on every bind of this row.
        binding.profileLayout.isVisible = false

        holder.itemView.setOnClickListener { clickListener() }
    }
}
