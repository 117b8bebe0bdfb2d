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
abstract class OrderStatusAdModel : ImageSizedModel() {
    @EpoxyAttribute
    @set:JvmName("updateAd") // the generated model's setAd returns the model
    lateinit var ad: AdEntity

    @EpoxyAttribute
    lateinit var listener: (AdEntity) -> Unit

    private var filled = false

    // The fill flag, aspect ratio and edge margin the generated model stores and compares; the
    // ratio and margin are ImageSizedModel's.
    fun isFilled() = filled

    fun updateFilled(filled: Boolean) {
        this.filled = filled
    }

    fun getAspectRatio() = ratio

    fun updateAspectRatio(aspectRatio: Float) {
        ratio = aspectRatio
    }

    fun getTotalEdgeMargin() = margin

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        CardImagesBinding2.bind(holder.itemView).apply {
            // The aspect ratio is applied before the image loads, so the view has its final size
            // while Glide fetches the image.
            itemOrderstatusAdBg.applyAspectRatio()
            Glide.with(holder.itemView).load(ad.source).into(itemOrderstatusAdBg)
            // Only secondImage reacts to taps, not the background image.
            secondImage.setOnClickListener { listener(ad) }
        }
    }
}
