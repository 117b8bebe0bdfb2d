/*
 * Overlay that is attached to a parent when shown and removed from it when hidden, with no content
 * of its own set up in code.
 */
package com.lanroren.android.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import androidx.transition.Fade

class MaintenanceOverlay @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    fun hide() {
        (parent as ViewGroup?)?.also {
            visibility = GONE
            it.removeView(this)
        }
    }

    fun show(parent: ViewGroup) {
        // Detaching first means addView never gets a view that already has a parent, which Android
        // rejects with an exception.
        hide()
        TransitionManager.beginDelayedTransition(this, Fade())
        parent.addView(this)
        visibility = VISIBLE
    }
}
