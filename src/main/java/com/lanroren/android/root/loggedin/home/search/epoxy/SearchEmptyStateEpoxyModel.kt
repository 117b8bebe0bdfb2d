/*
 * An empty ConstraintLayout subclass; the @JvmOverloads constructor gives it the standard view
 * constructors for XML inflation or code.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SearchEmptyStateEpoxyModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

}
