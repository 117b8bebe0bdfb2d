/*
 * Frame layout for one fee row: the fee label and value are written into child views found through
 * its binding.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.binding.HistoryFeeBinding as HistoryFeeViewBinding

class HistoryFeeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr)
{
    private lateinit var binding: HistoryFeeViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding happens once inflation has added the children, and calling setName or setTotal
        // before this throws because binding is still unset.
        binding = HistoryFeeViewBinding.bind(this)
    }

    fun setName(name: String) {
        binding.feeLabelText.text = name
    }

    fun setTotal(total: String) {
        binding.feeValueText.text = total
    }
}
