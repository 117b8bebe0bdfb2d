package app.core

import android.view.View
import androidx.core.view.ViewCompat

/**
 * With top, the view's top padding grows by the status bar's inset each time the window's insets
 * arrive, so its content starts below the bar.
 */
fun View.applyInsetPadding(top: Boolean) {
    val paddingTopAtStart = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        if (top) {
            view.setPadding(view.paddingLeft, paddingTopAtStart + insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
