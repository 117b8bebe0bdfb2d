/*
 * Epoxy model for a checkbox option row. Bind renders the name and the signed price as two-colored
 * HTML text. Clicks on the checkbox or the row call the listener, and its Boolean answer becomes
 * the checked state.
 */
package app.options

import amount.AmountParser
import app.core.EpoxyViewHolder
import app.core.fromHtml
import app.ui.binding.ToggleRowBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ToggleModel : EpoxyModelWithHolder<EpoxyViewHolder>() {
    @get:JvmName("isChecked") @set:JvmName("updateChecked")
    @EpoxyAttribute var checked: Boolean = false
    @set:JvmName("updateName")
    @EpoxyAttribute lateinit var name: String
    @set:JvmName("updatePrice")
    @EpoxyAttribute lateinit var price: String
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: () -> Boolean


    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val binding = ToggleRowBinding.bind(holder.containerView)
        // This step shows the sign with a space after it. For example, "-1.50" becomes "- 1.50"
        // and "1.50" becomes "+ 1.50".
        val p = if (price.startsWith("-")) "- ${price.replace("-", "")}" else "+ $price"
        // When the price parses to zero, the price text is empty, so only the name shows.
        val priceText = if (AmountParser.parse(price).toDouble() == 0.0) "" else p
        val text = "<font color=#333333>$name</font>  <font color=#b5b5b5>$priceText</font>"
        binding.priceText.text = text.fromHtml()
        binding.checkBox.isChecked = checked
        // The checkbox's own toggle is overwritten with the listener's result, so a false return
        // undoes the click.
        binding.checkBox.setOnClickListener { binding.checkBox.isChecked = listener() }
        holder.containerView.setOnClickListener { binding.checkBox.isChecked = listener() }
    }
}
