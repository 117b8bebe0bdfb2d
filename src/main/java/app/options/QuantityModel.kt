/*
 * Epoxy model for a quantity stepper row. It shows the name, an optional description, the price
 * and the current count. Its two image buttons never change quantity themselves; they pass the
 * listener the count plus or minus one. The shown number therefore changes only when the caller
 * rebinds with a new quantity.
 */
package app.options

import android.view.View
import app.core.EpoxyViewHolder
import app.ui.binding.VenueCardBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.math.BigDecimal

@EpoxyModelClass
abstract class QuantityModel : EpoxyModelWithHolder<EpoxyViewHolder>() {
    @set:JvmName("updateName")
    @EpoxyAttribute lateinit var name: String
    @EpoxyAttribute lateinit var desc: String
    @set:JvmName("updatePrice")
    @EpoxyAttribute lateinit var price: BigDecimal
    @get:JvmName("getQty") @set:JvmName("setQty")
    @EpoxyAttribute var quantity: Int = 0
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var qtyListener: (Int) -> Unit


    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val binding = VenueCardBinding.bind(holder.containerView)
        binding.txtName.text = name
        // An empty description hides the view with GONE, so it takes up no space in the layout.
        if (desc.isEmpty()) {
            binding.txtState.visibility = View.GONE
        } else {
            binding.txtState.visibility = View.VISIBLE
            binding.txtState.text = desc
        }
        // The first $ is literal text, so a price of 4.50 displays as "$4.50".
        binding.txtValue.text = "$$price"
        binding.txtRange.text = quantity.toString()
        binding.imgCard.setOnClickListener { qtyListener.invoke(quantity + 1) }
        binding.imgDelivery.setOnClickListener {
            // Decrements stop at 1. When quantity is 1 the click is ignored, so this button never
            // sends 0 or a negative count.
            if (quantity == 1) return@setOnClickListener
            qtyListener.invoke(quantity - 1)
        }
    }
}
