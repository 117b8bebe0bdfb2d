/*
 * Shows one recent location as a text row: Epoxy generates a concrete subclass, the controller
 * supplies location and listener, and bind writes the name and wires taps.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.brivobex.data.location.LocationUpdate.Location
import app.ui.binding.MessageTextBinding
import app.core.EpoxyViewHolder

@EpoxyModelClass
abstract class BaseRecentLocationEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    lateinit var location: Location

    /**
     * Excluded from model equality, so only a changed location makes Epoxy rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: (Location) -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val binding = MessageTextBinding.bind(holder.itemView)

        binding.messageText.text = location.name

        holder.itemView.setOnClickListener { listener(location) }
    }
}
