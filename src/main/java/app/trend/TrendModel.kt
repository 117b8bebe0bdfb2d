/*
 * Epoxy model that writes a trend's emoji and name into a price row's title and subtitle. Both
 * bind entry points cast the holder to EpoxyViewHolder and delegate to bindTrend.
 */
package app.trend

import app.core.EpoxyViewHolder
import app.ui.binding.PriceRowBinding
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.brivobex.data.trend.entity.TrendEntity

abstract class TrendModel : EpoxyModelWithHolder<EpoxyHolder>() {

    /**
     * Must be assigned before binding, or reading it throws.
     */
    @set:JvmName("assignTrend")
    lateinit var trend: TrendEntity

    override fun bind(holder: EpoxyHolder) {
        // Any holder that is not an EpoxyViewHolder fails this cast.
        bindTrend(holder as EpoxyViewHolder)
    }

    open fun bindTrend(holder: EpoxyViewHolder) {
        super.bind(holder)

        PriceRowBinding.bind(holder.itemView).apply {
            txtTitle.text = trend.emoji
            txtSubtitle.text = trend.name
        }
    }

    @JvmName("bindAny")
    fun bind(holder: Any) {
        bindTrend(holder as EpoxyViewHolder)
    }

}
