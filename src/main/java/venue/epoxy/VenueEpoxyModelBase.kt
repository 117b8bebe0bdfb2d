/*
 * Base Epoxy row that writes the venue's name and its formatted address into the holder's views on
 * bind.
 */
package venue.epoxy

import android.widget.TextView
import app.core.EpoxyViewHolder
import app.format.VenueFormatter
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.brivobex.data.venue.entity.VenueEntity
import com.lanroren.android.R

/**
 * A venue row of the search results: the venue's name and address.
 */
abstract class VenueEpoxyModelBase : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @JvmField
    var venue: VenueEntity? = null

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        // With no venue the bind stops here, and the views keep whatever text they last had.
        val venue = venue ?: return
        // The !! throws if the row layout lacks either view id.
        holder.itemView.findViewById<TextView>(R.id.venue_row_name)!!.text = venue.name
        holder.itemView.findViewById<TextView>(R.id.venue_row_address)!!.text = VenueFormatter.formatAddress(venue)
    }
}
