/*
 * Binds one menu item row: name, optional description, price, a photo loaded with Glide, and a
 * loyalty icon when a loyalty promotion is set. Each view's visibility is set on every bind, so
 * recycled rows don't keep stale state. A tap passes this model's menuItem to listener.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.brivobex.data.menu.entity.MenuItem
import com.brivobex.data.venue.entity.LoyaltyPromotionEntity
import app.core.EpoxyViewHolder
import app.ui.binding.MenuItemBinding

@EpoxyModelClass(layout = R.layout.menu_item)
abstract class MenuItemEpoxyModel :  EpoxyModelWithHolder<EpoxyViewHolder>() {

    @set:JvmName("updateMenuItem")
    @EpoxyAttribute lateinit var menuItem: MenuItem
    @EpoxyAttribute var loyalty: LoyaltyPromotionEntity? = null
    @EpoxyAttribute lateinit var listener: (MenuItem) -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val views = MenuItemBinding.bind(holder.itemView)
        // The item name goes into descriptionText; the description, when it is not empty, goes
        // into titleText.
        views.descriptionText.text = menuItem.name

        when {
            menuItem.description.isEmpty() -> views.titleText.visibility = View.GONE
            else -> {
                views.titleText.visibility = View.VISIBLE
                views.titleText.text = menuItem.description
            }
        }

        views.iconEnd.visibility = if (loyalty == null) View.GONE else View.VISIBLE

        loyalty?.also {
            // An unknown or null loyalty type falls back to the primary card icon.
            val resId = when (loyalty?.loyaltyType) {
                "PRIMARY" -> R.drawable.ic_loyalty_card_small
                "SECONDARY" -> R.drawable.ic_secondary_loyalty_small
                else -> R.drawable.ic_loyalty_card_small
            }

            views.iconEnd.setImageResource(resId)
        }

        views.priceText.text = menuItem.price

        // Loading into the same ImageView replaces any earlier Glide request for it, so a rebound
        // row shows the new photo.
        Glide.with(holder.itemView).load(menuItem.photo).into(views.iconStart)

        holder.itemView.setOnClickListener { handleClick(this, it) }
    }

    companion object {
        private fun handleClick(model: MenuItemEpoxyModel, view: View) {
            model.listener(model.menuItem)
        }
    }
}
