/*
 * Plain AppCompatTextView subclass that adds no behaviour; @JvmOverloads generates the one-, two-
 * and three-argument constructors used by inflation and code.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy.places

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ViewMoreEpoxyModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)
