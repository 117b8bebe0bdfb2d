/*
 * Epoxy model that shows a venue's phone number on an offer card and reports taps anywhere on the
 * card through the listener lambda. The number is formatted for international display by
 * InputValidator, using the item view's context.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.brivobex.data.venue.entity.VenueEntity
import app.ui.binding.OfferCardBinding
import app.core.EpoxyViewHolder
import app.core.InputValidator

/**
 * Basic Venue contact model.
 */
abstract class BaseContactModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    /**
     * Venue.
     */
    @EpoxyAttribute
    lateinit var venue: VenueEntity

    /**
     * Listener.
     */
    @EpoxyAttribute
    lateinit var listener: () -> Unit

    /**
     * contact click.
     */
    private fun invokeContactClick(view: View) {
        this.listener()
    }

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        val binding = OfferCardBinding.bind(holder.itemView)
        // Set on every bind, so a recycled view never keeps an earlier model's click handler.
        holder.itemView.setOnClickListener(this::invokeContactClick)

        val context = holder.itemView.context
        binding.title.text = InputValidator.formatInternational(context, this.venue.phone)
    }
}
