/*
 * A wide image view that runs an optional click callback when tapped; a null callback leaves the
 * view clickable but doing nothing.
 */
package com.lanroren.android.root.loggedin.payments.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class WideAddPaymentEpoxyModel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

  fun setClickListener(listener: (() -> Unit)?) {
    setOnClickListener { listener?.invoke() }
  }
}
