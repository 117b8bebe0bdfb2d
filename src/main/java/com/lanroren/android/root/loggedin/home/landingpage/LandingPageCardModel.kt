/*
 * Epoxy model for a header card. It loads an optional remote image through Glide, from a URL that
 * MediaManager generates, and fills three text views, cutting the long texts with an ellipsis.
 */
package com.lanroren.android.root.loggedin.home.landingpage

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.cloudinary.android.MediaManager
import app.core.EpoxyViewHolder
import app.ui.binding.ProfileHeaderBinding2

abstract class LandingPageCardModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var duration: String

    @EpoxyAttribute
    lateinit var heading: String


    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        val binding = ProfileHeaderBinding2.bind(holder.itemView)

        // Load the image when one is set
        imageUrl?.let { url ->
            Glide.with(holder.itemView)
                .load(MediaManager.get().url().generate(url))
                .placeholder(R.drawable.img_placeholder)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .dontTransform()
                .into(binding.icon)
        }

        // A 60-character title shows as its first 50 characters plus "...". One of exactly 50
        // characters is shown unchanged.
        binding.detail.text = if (title.length > 50) title.take(50) + "..." else title
        binding.title.text = duration
        // The heading is cut the same way at 120 characters, so 121 characters become 120 plus
        // "...".
        binding.subtitle.text = if (heading.length > 120) heading.take(120) + "..." else heading
    }
}
