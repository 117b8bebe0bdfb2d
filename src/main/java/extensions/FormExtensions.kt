/*
 * Small helpers for forms and banners: a text listener that hands on the full text, and window
 * changes that set the status bar icons or hide the status bar. The fullscreen flag added when a
 * banner shows stays until onBannerDismissed clears it.
 */
package extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.core.getActivity
import core.setStatusBarStyle

/**
 * Calls onChange with the whole text each time it changes.
 */
fun TextView.onTextChanged(onChange: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null text is passed on as an empty string, so onChange never gets null.
            onChange(s?.toString().orEmpty())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    })
}

/**
 * A form on a light background takes dark status bar icons while it is shown (true) and gives them
 * back when it is left (false).
 */
fun View.setSystemBarColors(formShown: Boolean) {
    setStatusBarStyle(darkIcons = formShown)
}

/**
 * A banner slides in over the status bar, so the window goes full screen while it shows.
 */
fun View.onBannerShown() {
    getActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun View.onBannerDismissed() {
    getActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}
