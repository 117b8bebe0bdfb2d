/*
 * Binds a home ad item by sizing its background image from the display width and ratio, loading
 * the ad's source into it, and passing the ad to listener on content taps.
 */
package app.ads.home2

import com.bumptech.glide.Glide
import com.brivobex.data.ads.entity.AdEntity
import app.core.EpoxyViewHolder
import databinding.ItemHomeadBinding

abstract class AdItemModel : ImageSizedModel() {

    /**
     * Both ad and listener must be set before bind runs, or the lateinit access throws.
     */
    lateinit var ad: AdEntity

    lateinit var listener: (AdEntity) -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val bind = ItemHomeadBinding.bind(holder.itemView)
        val first = bind.itemHomeadBg;
        first.applyAspectRatio()
        Glide.with(holder.itemView)
            .load(ad.source)
            .into(bind.itemHomeadBg)

        val second = bind.itemHomeadContent;
        second.setOnClickListener { listener.invoke(ad) }
    }
}
