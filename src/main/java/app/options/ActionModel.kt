/*
 * Epoxy model for a radio-style option row. Bind shows the name and, for a nonzero price, a "+
 * price" subtitle. Clicks on the radio or anywhere on the row go to one listener.
 */
package app.options

import amount.AmountParser
import app.core.EpoxyViewHolder
import app.ui.binding.RadioRowBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ActionModel : EpoxyModelWithHolder<EpoxyViewHolder>() {
    @get:JvmName("isChecked") @set:JvmName("updateChecked")
    @EpoxyAttribute var checked: Boolean = false
    @set:JvmName("updateName")
    @EpoxyAttribute lateinit var name: String
    @set:JvmName("updatePrice")
    @EpoxyAttribute lateinit var price: String
    /**
     * This field is left out of the hash, so a new lambda instance alone does not mark the model
     * as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: () -> Unit


    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val binding = RadioRowBinding.bind(holder.containerView)
        binding.title.text = name
        // The subtitle is cleared first so that a recycled row keeps no old subtitle when this
        // price is zero.
        binding.subtitle.text = ""
        if (AmountParser.parse(price).toDouble() != 0.0) {
            binding.subtitle.text = "+ $price"
        }
        binding.radio.isChecked = checked
        binding.radio.setOnClickListener { listener() }
        holder.containerView.setOnClickListener { listener() }
    }
}
