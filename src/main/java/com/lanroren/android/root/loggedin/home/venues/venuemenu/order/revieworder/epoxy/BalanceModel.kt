/*
 * Renders a balance row. The highlighted flag picks both the icon and one text color, which the
 * label and the amount share. The amount shows balance.available as it is. A tap anywhere on the
 * row runs the listener held by BaseEpoxyModel, which clickAction reads and writes.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brivobex.data.user.entity.Balance
import databinding.BalanceBinding
import app.core.EpoxyViewHolder

@EpoxyModelClass
abstract class BalanceModel : BaseEpoxyModel() {

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        holder.bindHolder()
    }

    @EpoxyAttribute
    @set:JvmName("updateBalance") lateinit var balance: Balance

    @EpoxyAttribute
    @get:JvmName("isHighlighted") var highlighted: Boolean = false

    /** The row's click action, as the balance row model copy names it. */
    var clickAction: () -> Unit
        get() = listener
        set(value) { listener = value }

    private fun EpoxyViewHolder.bindHolder() = with(BalanceBinding.bind(itemView)) {
        // drawable and color resources for the highlighted and the normal state
        icon.setImageResource(if (highlighted) 2131231107 else 2131230897)
        // The color is resolved with the row's own context, and the same value goes to both texts
        // so the label and the amount always match.
        val color = ContextCompat.getColor(itemView.context, if (highlighted) 2131099985 else 2131099711)
        labelText.setTextColor(color)
        availableText.setTextColor(color)
        availableText.text = balance.available
        itemView.setOnClickListener { listener() }
    }
}
