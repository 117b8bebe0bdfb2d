/*
 * Renders an order's items into a detail card, one row per item with its quantity and comma-joined
 * options, with dividers between rows, an optional note and a help label. Each bind rebuilds the
 * rows from items. The note text and the help click listener are set inside the item loop, once
 * per item.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy

import android.view.LayoutInflater
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.OrderItemState
import app.core.EpoxyViewHolder
import app.ui.binding.CardDetailBinding
import app.ui.binding.ThreeTextRowBinding

@EpoxyModelClass
abstract class OrderItemsSummaryModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    var isShowNote = true

    @EpoxyAttribute
    @set:JvmName("updateItems") // the generated model's setItems returns the model
    lateinit var items: List<OrderItemState.Item>

    @EpoxyAttribute
    var note: String? = null

    @EpoxyAttribute
    lateinit var needHelpListener: () -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        val binding = CardDetailBinding.bind(holder.containerView)
        val inflater = LayoutInflater.from(holder.containerView.context)

        // A recycled view still holds the rows from its previous bind, so they are removed before
        // new ones are added.
        binding.detailsLayout.removeAllViews()

        items.forEachIndexed { index, item ->
            val itemView = ThreeTextRowBinding.inflate(inflater, binding.detailsLayout, false)
            itemView.titleText.text = item.name
            itemView.valueText.text = "${item.quantity}x"
            if (item.options.isNotEmpty()) {
                itemView.subtitleText.visibility = View.VISIBLE
                // Options are joined with a comma and a space, so ["Large", "Oat milk"] becomes
                // "Large, Oat milk".
                val options = item.options.joinToString(", ").trim()
                if (options.trim().endsWith(",", true)) {
                    options.dropLast(1)
                }
                itemView.subtitleText.text = options
            } else {
                itemView.subtitleText.visibility = View.GONE
            }

            binding.labelText.setOnClickListener {
                needHelpListener()
            }

            // Set note
            binding.valueText.visibility =
                if (note?.isNotEmpty() == true && !note?.contains("null", true)!!) View.VISIBLE else View.GONE
            // The note is visible only when it is non-empty and does not contain "null" in any
            // letter case, so both a null note and "NULL" stay hidden. The text is set either way.
            binding.valueText.text = "Note: $note"

            binding.detailsLayout.addView(itemView.root)

            // Optional divider, but don't add after the last one
            if (index < items.size - 1) {
                // Dividers go only between rows, so three items produce item, divider, item,
                // divider, item.
                val divider = inflater.inflate(R.layout.inflate_divider, binding.detailsLayout, false)
                binding.detailsLayout.addView(divider)
            }
        }
    }
}
