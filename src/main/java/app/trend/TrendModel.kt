package app.trend

import app.core.EpoxyViewHolder
import app.ui.binding.PriceRowBinding
import com.airbnb.epoxy.s_2
import com.airbnb.epoxy.w_2
import com.brivobex.data.trend.entity.TrendEntity

abstract class TrendModel : w_2() {

    lateinit var trend: TrendEntity

    /**
     * Both binding entry points route through bindTrend so subclasses override one method.
     */
    override fun M1(holder: s_2) {
        bindTrend(holder as EpoxyViewHolder)
    }

    open fun bindTrend(holder: EpoxyViewHolder) {
        // Calls the base bind before filling the row, keeping base binding work first.
        super.M1(holder)

        PriceRowBinding.bind(holder.getView()).apply {
            primaryText.text = trend.emoji
            secondaryText.text = trend.name
        }
    }

    /**
     * The holder arrives untyped here; it must be an EpoxyViewHolder or the cast throws.
     */
    override fun l1(holder: Any) {
        bindTrend(holder as EpoxyViewHolder)
    }

}
