/*
 * Forwards window insets to every child and remembers the last insets whose top system-window
 * inset was nonzero, so views added later receive them when attached.
 */
package com.lanroren.android.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

open class InsetAwareConstraintLayout @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    protected var insets: WindowInsets? = null

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val count = childCount
        val newInsets = insets
        // Insets with a zero top are still passed to the children but not stored, so an earlier
        // nonzero set stays the one that is replayed.
        if (newInsets.systemWindowInsetTop != 0) {
            this.insets = newInsets
        }
        for (i in 0 until count) {
            getChildAt(i).dispatchApplyWindowInsets(insets)
        }
        return insets
    }

    override fun onViewAdded(child: View) {
        // Replays the stored insets before the parent handles the addition; nothing is dispatched
        // if none were stored yet.
        insets?.also {
            child.dispatchApplyWindowInsets(it)
        }
        super.onViewAdded(child)
    }
}
