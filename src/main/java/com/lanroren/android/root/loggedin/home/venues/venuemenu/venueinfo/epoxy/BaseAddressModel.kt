/*
 * Epoxy model that shows a venue's address on a venue card and reports taps anywhere on the card
 * through the listener lambda. Both venue and listener must be set before bind.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.brivobex.data.venue.entity.VenueEntity
import app.ui.binding.VenueCardBinding2 as VenueCardBinding
import app.core.EpoxyViewHolder

/**
 * Basic Venue address model.
 */
abstract class BaseAddressModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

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
     * invokes address view click.
     */
    private fun invokeAddressClick(view: View) {
        this.listener()
    }

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        val binding = VenueCardBinding.bind(holder.itemView)
        // Set on every bind, so a recycled view always calls this model's listener.
        holder.itemView.setOnClickListener(this::invokeAddressClick)

        // A null address sets null text, which shows as an empty title.
        binding.title.text = this.venue.address?.toString()
    }
}
