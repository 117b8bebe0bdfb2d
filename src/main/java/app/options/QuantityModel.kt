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
    @EpoxyAttribute lateinit var name: String
    @EpoxyAttribute lateinit var desc: String
    @EpoxyAttribute lateinit var price: BigDecimal
    @EpoxyAttribute var quantity: Int = 0
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var qtyListener: (Int) -> Unit


    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val binding = VenueCardBinding.bind(holder.containerView)
        binding.nameText.text = name
        // An empty description hides the title row instead of showing blank space.
        if (desc.isEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = desc
        }
        // The first "$" is a literal dollar sign: a price of 4.50 shows "$4.50".
        binding.descriptionText.text = "$$price"
        binding.ratingText.text = quantity.toString()
        // The listener receives the proposed new quantity; there is no upper bound here.
        binding.coverImage.setOnClickListener { qtyListener.invoke(quantity + 1) }
        binding.badgeImage.setOnClickListener {
            // Decrement stops at 1, so this button never proposes 0.
            if (quantity == 1) return@setOnClickListener
            qtyListener.invoke(quantity - 1)
        }
    }
}
