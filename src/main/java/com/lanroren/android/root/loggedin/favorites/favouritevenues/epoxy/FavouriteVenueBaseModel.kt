/*
 * Binds one favourite-venue row: name, logo, cover image and two tap handlers. Epoxy's processor
 * generates FavouriteVenueBaseModel_ from the @EpoxyAttribute fields. The controller fills those
 * fields before adding the model. On each bind the row's views are looked up through a view
 * binding, images are loaded with Glide, and taps are routed to the listener lambdas with this
 * model's venue.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy

import app.format.VenueFormatter
import app.core.EpoxyViewHolder
import com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy.FavouriteVenueItemBinding
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.cloudinary.android.MediaManager
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.venue.entity.VenueEntity

abstract class FavouriteVenueBaseModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    /** The venue data to bind to the row. */
    @EpoxyAttribute
    lateinit var venue: VenueEntity

    /** Loyalty data for the venue. */
    @EpoxyAttribute
    var loyalty: LoyaltyEntity? = null

    var title: String? = null

    var labels: List<*>? = null

    @EpoxyAttribute
    var subtitle: String? = null

    @EpoxyAttribute
    var showFavouriteIcon: Boolean = false

    @EpoxyAttribute
    var expanded: Boolean = false

    @EpoxyAttribute
    var showSeparator: Boolean = true

    /** Callback for when the item is selected */
    @EpoxyAttribute
    lateinit var listener: (@JvmSuppressWildcards VenueEntity) -> Unit

    @EpoxyAttribute
    lateinit var unfavouritedListener: (@JvmSuppressWildcards VenueEntity) -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        with(holder.itemView) {
            val binding = FavouriteVenueItemBinding.bind(this)

            VenueFormatter.prepare(venue)
            binding.name.text = venue.name

            // Uses the first home image, falling back to coverImage when homeImages is null or
            // empty. For example, homeImages = [] makes firstOrNull return null, so coverImage is
            // used.
            val image =
                (venue.homeImages?.firstOrNull() ?: venue.coverImage)

            // Load logo image
            Glide.with(this)
                .load(venue.logoImage)
                .placeholder(R.drawable.logo_placeholder)
                .into(binding.logo)

            // The image reference is turned into a URL by the Cloudinary MediaManager.
            // Int.MIN_VALUE is Glide's original-size marker, so the cover is decoded at full size
            // in ARGB_8888, with no transformation.
            Glide.with(this)
                .load(MediaManager.get().url().generate(image)) // cover image
                .placeholder(R.drawable.image_placeholder)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .dontTransform()
                .into(binding.cover)

            // Listeners are reassigned on every bind, so a recycled row always reports the venue
            // it currently shows.
            setOnClickListener {
                listener(venue)
            }

            // The favourite mark shows when the controller asks for it; a tap on it unfavourites
            // the venue.
            binding.favourite.isVisible = showFavouriteIcon
            // The handler is set even when the icon is hidden, but it can only be tapped while
            // visible.
            binding.favourite.setOnClickListener {
                unfavouritedListener(venue)
            }
        }
    }

    companion object
}
