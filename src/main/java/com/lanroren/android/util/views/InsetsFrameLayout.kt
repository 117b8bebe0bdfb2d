/*
 * An abstract FrameLayout that passes window insets to every child and remembers the last insets
 * whose top inset is nonzero. When children are added later, onViewAdded replays that stored value
 * to them, so they still receive insets that were dispatched before they existed.
 */
package com.lanroren.android.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

abstract class InsetsFrameLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    protected var insets: WindowInsets? = null
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val childCount = childCount

        // Keep insets that have a top inset, then dispatch them to the children
        if (insets.systemWindowInsetTop != 0) {
            // We had an inset
            this.insets = insets
        }
        // Every child gets the incoming insets, including ones with a zero top that were not
        // stored.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.dispatchApplyWindowInsets(insets)
        }
        // The insets are returned unchanged, so this layout consumes nothing itself.
        return insets
    }

    override fun onViewAdded(child: View) {
        insets?.apply {
            child.dispatchApplyWindowInsets(this)
        }
        super.onViewAdded(child)
    }
}
