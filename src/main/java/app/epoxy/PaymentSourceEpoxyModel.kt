/*
 * Epoxy model that shows a payment source in card_with_text as an icon and a title.
 * PaymentSourceDecor picks the icon from the source's type and description. The title prefers the
 * description over the name and rewrites voucher descriptions into a "Code:" form.
 */
package app.epoxy

import app.core.EpoxyViewHolder
import app.payments.decor.PaymentSourceDecor
import app.ui.binding.CardWithTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.brivobex.data.payments.model.PaymentSourceEntity

@EpoxyModelClass(layout = R.layout.card_with_text)
abstract class PaymentSourceEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    lateinit var paymentSource: PaymentSource

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        with(CardWithTextBinding.bind(holder.itemView)) {
            val paymentDecor = PaymentSourceDecor.forSource(paymentSource.type, paymentSource.description)
            title.text = when {
                // Any non-empty description takes priority, and name is used only when description
                // is empty.
                paymentSource.description.isNotEmpty() -> {
                    // For example, "Voucher ABC123" becomes "Code: ABC123". substringAfter returns
                    // the whole string when there is no space, so "VOUCHER" becomes "Code:
                    // VOUCHER".
                    if (paymentSource.description.contains("Voucher", ignoreCase = true)) {
                        "Code: ${paymentSource.description.substringAfter(" ")}"
                    } else {
                        paymentSource.description
                    }
                }
                else -> {
                    paymentSource.name
                }
            }
            icon.setImageResource(paymentDecor.iconRes)
        }
    }

    /**
     * Plain input for the model. type may be null, and description decides both the title and the
     * decor.
     */
    data class PaymentSource(
        val type: PaymentSourceEntity.Type?,
        val name: String,
        val description: String
    )
}
