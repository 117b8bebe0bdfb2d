package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brivobex.data.payments.model.PaymentSourceEntity
import app.ui.binding.ConstraintItemViewBinding
import app.payments.decor.PaymentSourceDecor
import app.core.EpoxyViewHolder

/**
 * Renders one payment source row. The item is clickable and reports taps through clickListener
 * from the base model.
 */
@EpoxyModelClass
abstract class PaymentSourceModel : BaseEpoxyModel() {

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        holder.bindHolder()
    }

    @EpoxyAttribute
    @set:JvmName("updatePaymentSource") lateinit var paymentSource: PaymentSource

    @EpoxyAttribute
    @get:JvmName("isSelected") var selected: Boolean = false

    @EpoxyAttribute
    @get:JvmName("isDescriptionVisible") var descriptionVisible: Boolean = false
        /**
         * The flag is set through the model's attributes; descriptionVisible stays false unless
         * the caller sets it.
         */
        set

    /** The row's click action, as the card row model copy names it. */
    var onChangeAction: () -> Unit
        get() = listener
        set(value) { listener = value }

    /**
     * The title shows the source name and the arrow shows the card drawable for its type. The
     * detail text and the icon take turns, so exactly one of them is visible.
     */
    private fun EpoxyViewHolder.bindHolder() = with(ConstraintItemViewBinding.bind(itemView)) {
        val resource = PaymentSourceDecor.create(paymentSource.type).card
        titleText.text = paymentSource.name
        arrowIcon.setImageResource(resource)
        subtitleText.isVisible = selected
        detailText.text = paymentSource.description
        detailText.isVisible = descriptionVisible
        icon.isVisible = !descriptionVisible

        itemView.setOnClickListener { listener() }
    }

    data class PaymentSource(
        val type: PaymentSourceEntity.Type?,
        val name: String,
        val description: String
    ) {
        companion object {
            /** The review order list's form: the source's description is the row's title; the row has no image. */
            operator fun invoke(paymentType: PaymentSourceEntity.Type?, description: String, imageUrl: String) =
                PaymentSource(paymentType, description, description)
        }
    }
}
