/*
 * Frame layout for the total row: setTotal writes the given string into a text view reached
 * through a lazily created binding.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.binding.TotalBinding as TotalViewBinding

class TotalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr)
{
    val binding: TotalViewBinding by lazy { TotalViewBinding.bind(this) }

    fun setTotal(total: String) {
        binding.totalText.text = total
    }
}
