package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import app.ads.home2.ImageSizedModel
import app.core.EpoxyViewHolder
import app.ui.binding.CardImagesBinding2
import com.brivobex.data.ads.entity.AdEntity

/**
 * An ad card: the image fills the background at the model's aspect ratio, and tapping the second
 * image reports the ad.
 */
@EpoxyModelClass
abstract class OrderStatusAdModel : ImageSizedModel<EpoxyViewHolder>() {
    @EpoxyAttribute
    lateinit var ad: AdEntity

    @EpoxyAttribute
    lateinit var listener: (AdEntity) -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        CardImagesBinding2.bind(holder.itemView).apply {
            // The aspect ratio is applied before the image loads, so the view has its final size
            // while Glide fetches the image.
            applyAspectRatio(itemOrderstatusAdBg)
            Glide.with(holder.itemView).load(ad.source).into(itemOrderstatusAdBg)
            // Only secondImage reacts to taps, not the background image.
            secondImage.setOnClickListener { listener(ad) }
        }
    }
}
