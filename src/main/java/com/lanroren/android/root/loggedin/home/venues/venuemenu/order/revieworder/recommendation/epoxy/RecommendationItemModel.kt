/*
 * Binds one recommendation into the shared detail layout. With a menu item it shows the group with
 * the item's name, description and price and forwards clicks to the listener. With no item it
 * shows viewSecond in place of the group and removes the click handler.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.brivobex.data.menu.entity.RefinedMenuItem
import app.core.EpoxyViewHolder
import app.ui.binding.ConstraintDetailBinding

abstract class RecommendationItemModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    /**
     * Must be assigned before a bound item is tapped, or reading this lateinit property throws.
     */
    lateinit var listener: (RefinedMenuItem) -> Unit

    var menuItem: RefinedMenuItem? = null

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val binding = ConstraintDetailBinding.bind(holder.containerView)
        if (menuItem != null) {
            binding.viewSecond.visibility = View.GONE
            binding.group.visibility = View.VISIBLE
            binding.textSecond.text = menuItem!!.item.name
            binding.textFirst.text = menuItem!!.item.description
            binding.textThird.text = menuItem!!.item.price
            holder.containerView.setOnClickListener {
                listener(menuItem!!)
            }
        } else {
            binding.group.visibility = View.GONE
            binding.viewSecond.visibility = View.VISIBLE
            // Clearing the handler stops a recycled view from still reporting the item it showed
            // before.
            holder.containerView.setOnClickListener(null)
        }
    }

}
