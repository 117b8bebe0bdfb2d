/*
 * A text view for group headings; setTitle assigns the given text, so a null title clears it.
 */
package com.lanroren.android.root.loggedin.home.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GroupTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTitle(title: CharSequence?) {
        text = title
    }
}
