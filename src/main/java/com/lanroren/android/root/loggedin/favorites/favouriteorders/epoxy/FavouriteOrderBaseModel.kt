/*
 * Renders one saved favourite order as a card. bind fills in the venue name and images, then lists
 * the order's items as counted, length-capped lines. buildItemLabels turns each named item into a
 * label with its options, buildItemSummaries merges identical labels into "Nx label" lines, and
 * bind shows the first two lines plus a "+N more" note. The fullWidth attribute sets the card's
 * width and margins and the character cap on each line.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import app.ui.binding.CardItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.Item
import com.brivobex.data.order.model.Option
import app.core.EpoxyViewHolder
import core.dpToPx
import core.getDisplaySize

@EpoxyModelClass(layout = R.layout.card_item)
internal abstract class FavouriteOrderBaseModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    lateinit var order: FavouriteOrderEntity
    @EpoxyAttribute
    var reordering: Boolean = false
    @EpoxyAttribute
    lateinit var listener: (FavouriteOrderEntity) -> Unit
    @EpoxyAttribute
    lateinit var deleteListener: (FavouriteOrderEntity) -> Unit
    @EpoxyAttribute
    var fullWidth = true

    @SuppressLint("SetTextI18n")
    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        holder.containerView.run {
            val binding = CardItemBinding.bind(this)
            binding.rightContainer.setOnClickListener { onRootClick() }
            val size = getDisplaySize()
            // A compact card takes 85% of the display width less 32dp; on a 1080px display where
            // dpToPx(32) is 96, that is (1080 - 96) * 0.85 = 836.4, truncated to 836px.
            val width = if (fullWidth) MATCH_PARENT else (size.x - dpToPx(32)) * 0.85f
            val compactMargin = dpToPx(8)
            val horizontalMargin = if (fullWidth) dpToPx(24) else 0
            // Assumes MarginLayoutParams; compact cards get no side margins but an 8dp top gap.
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.width = width.toInt()
                leftMargin = horizontalMargin
                rightMargin = horizontalMargin
                topMargin = if (fullWidth) 0 else compactMargin
            }
            Glide.with(this).load(order.venueImage).placeholder(R.drawable.ic_shop).into(binding.avatarImage)
            // Uses the first item image that doesn't contain "lanroren-200x200"; if none
            // qualifies, null loads and the placeholder shows.
            Glide.with(this).load(order.items.filter { !it.image.isNullOrEmpty() }
                .firstOrNull { !it.image.toString().contains("lanroren-200x200", true) }?.image)
                .placeholder(R.drawable.ic_question_mark).into(binding.iconImage)
            binding.valueText.text = order.venueName

            val itemLabels = buildItemLabels(order.items)
            val itemSummaries = buildItemSummaries(itemLabels)

            binding.nameText.text = itemSummaries.take(2).joinToString(separator = "\n")
            binding.emailText.run {
                isGone = itemSummaries.size <= 2
                if (isGone) return
                // Counts distinct summary lines, not quantities: four summaries give "+2 more
                // items", three give "+1 more item".
                val extraItems = itemSummaries.size - 2
                val itemsSuffix = if (extraItems == 1) "item" else "items"
                text = "+$extraItems more $itemsSuffix"
            }
        }
    }

    private fun buildItemSummaries(itemLabels: List<String>): List<String> {
        val maxCharacterCount = if (fullWidth) 30 else 25
        // Identical labels merge with their count in first-seen order, so ["Latte", "Latte",
        // "Muffin"] becomes "2x Latte" and "1x Muffin".
        return itemLabels.groupingBy { it }.eachCount().map { item ->
            val label = "${item.value}x ${item.key}"
            // Lines over the cap (30 full width, 25 compact) are cut and get "...", unless the
            // order had just one label.
            if (label.length > maxCharacterCount && itemLabels.size != 1) {
                val trimmedLabel = label.substring(0, maxCharacterCount)
                "$trimmedLabel..."
            } else {
                label
            }
        }
    }

    private fun buildItemLabels(items: List<Item>): List<String> {
        // Items with null or blank names are dropped; an empty option list shows the name alone,
        // otherwise the name, " - " and the comma-joined options.
        return items
            .filter { !it.name.isNullOrBlank() }
            .map { item ->
                when {
                    item.options?.isEmpty() == true -> item.name!!
                    else -> "${item.name} - ${item.options?.joinToString(", ") { option -> option.friendlyName }}"
                }.trim()
            }
    }

    // A numeric option name is shown together with its group
    private val Option.friendlyName: CharSequence
        get() = when {
            // A non-numeric name shows as is, and a null name shows as empty; a name like "2" in
            // group "Size" becomes "Size (2)".
            name?.toIntOrNull() == null -> name.orEmpty()
            else -> "$group ($name)"
        }

    private fun onRootClick() {
        listener(order)
    }
}
