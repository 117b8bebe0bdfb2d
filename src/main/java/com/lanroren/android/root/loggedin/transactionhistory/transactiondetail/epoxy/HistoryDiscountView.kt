/*
 * Frame layout for one discount row: the discount name and amount are written into child views
 * reached through the binding.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.binding.HistoryDiscountBinding as HistoryDiscountViewBinding

class HistoryDiscountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr)
{
    /**
     * Bound lazily on first access, so the setters must only run after the child views exist.
     */
    val binding: HistoryDiscountViewBinding by lazy { HistoryDiscountViewBinding.bind(this) }

    fun setName(text: String) {
        binding.discountTitle.text = text
    }

    fun setTotal(total: String) {
        binding.discountAmount.text = total
    }
}
