/*
 * A label-and-value row for a fee. setName fills the label and setTotal the value, both through a
 * binding created lazily on first use.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FeeViewBinding

class FeeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: FeeViewBinding by lazy {
        FeeViewBinding.bind(this)
    }

    fun setName(name: String) {
        binding.feeLabel.text = name
    }

    fun setTotal(total: String) {
        // The value is shown as passed, with no currency formatting added here.
        binding.feeValue.text = total
    }
}
