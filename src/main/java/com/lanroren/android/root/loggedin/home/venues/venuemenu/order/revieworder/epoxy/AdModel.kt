/*
 * Renders an ad card in an Epoxy list. On bind, the base sized-image model runs first. Then the
 * first image gets the model's aspect ratio and the ad's source loaded by Glide, and a tap on the
 * second image passes the bound ad to the listener. The ratio, scale-down flag and margin live in
 * ImageSizedModel, and the public properties here only forward to them.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.brivobex.data.ads.entity.AdEntity
import app.ui.binding.CardImagesBinding3
import app.core.EpoxyViewHolder
import app.ads.home2.ImageSizedModel

@EpoxyModelClass
abstract class AdModel : ImageSizedModel() {

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        holder.bindHolder()
    }

    @EpoxyAttribute
    @set:JvmName("updateAd") lateinit var ad: AdEntity

    @EpoxyAttribute
    protected lateinit var listener: (AdEntity) -> Unit

    /** The image size settings, as the ad model copy names them: a filled image is not scaled down. */
    var aspectRatio: Float
        get() = ratio
        set(value) { ratio = value }

    @get:JvmName("isFilled")
    var filled: Boolean
        get() = !scaleDown
        set(value) { scaleDown = !value }

    /**
     * Read-only view of the base model's margin; there is no setter here.
     */
    val totalEdgeMargin: Int get() = margin

    private fun EpoxyViewHolder.bindHolder() {
        CardImagesBinding3.bind(itemView).apply {
            imageFirst.applyAspectRatio()
            Glide.with(itemView).load(ad.source).into(imageFirst)
            imageSecond.setOnClickListener { listener(ad) }
        }
    }
}
