/*
 * Text view for a section title in the transaction detail list; its only addition is a setter that
 * replaces the displayed text.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DetailSectionTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr)
{
    fun setTitle(text: CharSequence) {
        this.text = text
    }
}
