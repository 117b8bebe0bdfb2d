/*
 * Overlay that is attached to a given parent to show a loading message and is removed again when
 * hidden. The binding is created only in onFinishInflate, so the overlay must come from an XML
 * inflation before show is called.
 */
package com.lanroren.android.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.LoadingOverlayBinding
import androidx.transition.TransitionManager
import androidx.transition.Fade

class LoadingOverlay @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: LoadingOverlayBinding

    /**
     * Does nothing when the overlay has no parent.
     */
    fun hide() {
        (parent as ViewGroup?)?.also {
            visibility = GONE
            it.removeView(this)
        }
    }

    fun show(parent: ViewGroup, message: String, showBackground: Boolean = false) {
        TransitionManager.beginDelayedTransition(this, Fade())
        // addView needs this overlay to have no parent, so it must be hidden before being shown
        // again.
        parent.addView(this)

        // overlayView is visible only when showBackground is true, and the default is false.
        binding.overlayView.visibility = if (showBackground) VISIBLE else GONE
        binding.messageText.text = message
        visibility = VISIBLE

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = LoadingOverlayBinding.bind(this)
    }
}
