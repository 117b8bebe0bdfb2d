/*
 * Binds one payment source row: picks a decor from the source's payment type, using the alternate
 * decor when the row is highlighted, and applies its background, icon and text color. Sources of
 * type "clicktopay" hide the icon and both texts, and never show the delete icon. Taps on the
 * delete icon and on the whole row call the two listeners, which must be set before bind.
 */
package com.lanroren.android.root.loggedin.payments.epoxy

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.brivobex.data.payments.model.PaymentSourceEntity
import app.core.EpoxyViewHolder
import app.ui.binding.ConstraintImageTextBinding
import app.payments.decor.PaymentSourceDecor

abstract class AbstractPaymentSourceEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

  @set:JvmName("updatePaymentSource") lateinit var paymentSource: PaymentSourceEntity
  var isHighlighted: Boolean = false
  var isDeletable: Boolean = false
  lateinit var deleteListener: () -> Unit
  lateinit var listener: () -> Unit

  override fun bind(holder: EpoxyViewHolder) {
    super.bind(holder)

    val binding = ConstraintImageTextBinding.bind(holder.itemView)

    // Highlighted rows use createAlt, so the background, icon and text color all switch together.
    val decor = paymentSource.getPaymentType().let {
      if (isHighlighted) {
        PaymentSourceDecor.createAlt(it)
      } else {
        PaymentSourceDecor.create(it)
      }
    }

    // This is an exact, case-sensitive match, so "ClickToPay" would not count.
    val isClickToPay = paymentSource.type == "clicktopay"

    binding.thirdIcon.visibility = if (isClickToPay) View.GONE else View.VISIBLE
    binding.secondaryText.visibility = if (isClickToPay) View.GONE else View.VISIBLE
    binding.primaryText.visibility = if (isClickToPay) View.GONE else View.VISIBLE

    binding.secondIcon.setImageResource(decor.background)

    binding.secondaryText.text = paymentSource.description
    // With an empty name the type is shown instead, for example "visa" is shown as "VISA".
    binding.primaryText.text = if (paymentSource.name.isNotEmpty()) {
      paymentSource.name
    } else {
      paymentSource.type.uppercase()
    }

    binding.thirdIcon.setImageResource(decor.icon)

    val textColor = ContextCompat.getColor(holder.itemView.context, decor.textColor)
    binding.primaryText.setTextColor(textColor)
    binding.secondaryText.setTextColor(textColor)

    // The click listener below is set even while the icon is gone, so it only fires once the icon
    // is shown again.
    binding.firstIcon.visibility = if (isDeletable && !isClickToPay) View.VISIBLE else View.GONE
    binding.firstIcon.setOnClickListener {
      deleteListener.invoke()
    }

    holder.itemView.setOnClickListener {
      listener.invoke()
    }
  }
}
