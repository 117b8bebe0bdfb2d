/*
 * A label-and-value row for a discount. Its binding is created lazily on the first setter call.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DiscountBinding

class DiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: DiscountBinding by lazy {
        DiscountBinding.bind(this)
    }

    fun setName(text: String) {
        binding.titleText.text = text
    }

    /**
     * The total string is shown exactly as passed, with no formatting added here.
     */
    fun setTotal(total: String) {
        binding.valueText.text = total
    }
}
