/*
 * Binds one order line into the profile_header layout. It shows the name, the quantity, the
 * comma-joined options and the price, plus a delete icon. altStyle switches the row background and
 * the border behind the quantity. When upsizeModel is set, an inner toolbar offers an upsize with
 * its extra cost and label, and tapping its third text calls upsizeListener. Row taps call
 * onItemClick, which is a no-op by default. item must be set before bind, and deleteListener and
 * upsizeListener must be set before a tap.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import app.core.EpoxyViewHolder
import app.ui.binding.ProfileHeaderBinding
import java.math.BigDecimal

@EpoxyModelClass(layout = R.layout.profile_header)
abstract class OrderItemState : EpoxyModelWithHolder<EpoxyViewHolder>() {

    /**
     * The setter is exposed on the JVM as updateItem. bind reads the property directly, so it must
     * be assigned before binding.
     */
    @set:JvmName("updateItem") lateinit var item: Item
    lateinit var deleteListener: () -> Unit
    lateinit var upsizeListener: () -> Unit

    var upsizeModel: UpsizeModel? = null

    val canEdit = true

    @EpoxyAttribute
    open var altStyle = false

    @EpoxyAttribute
    var showFooter = true

    val isHighlighted = false

    /**
     * DoNotHash keeps the lambda out of Epoxy's model hash, so a new lambda instance alone does
     * not mark the model as changed.
     */
    @EpoxyAttribute(DoNotHash)
    var onItemClick: () -> Unit = {}

    val extras: List<Any?> = emptyList()


    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        val binding = ProfileHeaderBinding.bind(holder.itemView)

        val altBackground =  R.color.backgroundGray150
        val normalBackground =  R.color.backgroundColorLight

        val altBorder =  R.drawable.shape_border_dotted_light
        val normalBorder =  R.drawable.shape_round_primary_light

        holder.itemView.setBackgroundResource(
            if (altStyle) altBackground else normalBackground
        )
        binding.statusText.setBackgroundResource(
            if (altStyle) altBorder else normalBorder
        )

        binding.titleText.text = item.name
        binding.statusText.text = item.quantity
        // Empty options hide the subtitle. Otherwise ["Large", "Oat milk"] shows "Large, Oat
        // milk".
        if (item.options.isEmpty()) {
            binding.subtitleText.isVisible = false
        } else {
            binding.subtitleText.isVisible = true
            binding.subtitleText.text = item.options.joinToString(", ")
        }
        binding.timeText.text = item.price
        // showFooter hides the price and the delete icon together. The icon's click listener is
        // still attached below.
        binding.timeText.isVisible = showFooter
        binding.icon.isVisible = showFooter

        // Visibility is set on every bind, so a reused view does not keep the toolbar state of a
        // row bound earlier.
        binding.toolbarBinding.root.isVisible = upsizeModel != null
        upsizeModel?.let {
            // additionalCost is a BigDecimal printed with its own scale after a literal "+$", so
            // 1.50 shows "+$1.50" and 2 shows "+$2".
            binding.toolbarBinding.firstText.text = "+$${it.additionalCost}"
            binding.toolbarBinding.secondText.text = "Upsize to ${it.label}?"
            binding.toolbarBinding.thirdText.setOnClickListener { upsizeListener() }
        }

        binding.icon.setOnClickListener { deleteListener() }

        holder.itemView.setOnClickListener { onItemClick() }
    }

    data class Item(
        val id: String,
        val name: String,
        val quantity: String,
        val options: List<String>,
        val price: String
    )

    data class UpsizeModel(
        val additionalCost: BigDecimal,
        val label: String,
    )

}
