/*
 * Epoxy model that fills the summary layout with one order line: name, quantity, options and
 * price. It also applies a background resource and a click callback. Each bind sets every view's
 * text or visibility again, so a recycled row keeps nothing from the item it showed before.
 */
package app.epoxy

import android.view.View
import app.core.EpoxyViewHolder
import app.ui.binding.SummaryBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.OrderItemState

@EpoxyModelClass(layout = R.layout.summary)
abstract class OrderItemEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    companion object

    @EpoxyAttribute
    lateinit var item: OrderItemState.Item

    /**
     * With hash = false, Epoxy leaves this lambda out of its change comparison, so passing a new
     * lambda instance alone does not mark the model as changed.
     */
    @EpoxyAttribute(hash = false)
    var clickAction: () -> Unit = {}

    @EpoxyAttribute
    var hidden: Boolean = false

    @EpoxyAttribute
    var backgroundRes: Int = R.color.transparent

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        with(SummaryBinding.bind(holder.itemView)) {
            // hidden affects only the price view, and the other texts stay visible.
            thirdText.visibility = if (hidden) View.GONE else View.VISIBLE
            firstText.text = item.name
            // For example, a quantity of 3 displays as "3x".
            fourthText.text = item.quantity.toString() + "x"
            holder.itemView.setBackgroundResource(backgroundRes)
            if (item.options.isEmpty()) {
                secondText.visibility = View.GONE
            } else {
                secondText.visibility = View.VISIBLE
                // joinToString uses ", " by default, so the options ["Large", "Oat milk"] show as
                // "Large, Oat milk".
                secondText.text = item.options.joinToString()
            }
            thirdText.text = item.price
            // The listener is installed again on every bind and calls the clickAction of the model
            // bound at that moment.
            holder.itemView.setOnClickListener { onItemClick(this@OrderItemEpoxyModel, it) }
        }
    }

    private fun onItemClick(model: OrderItemEpoxyModel, view: View) {
        model.clickAction.invoke()
    }
}
