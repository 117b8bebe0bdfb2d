/*
 * View helpers for full-screen forms: taking clicks, toggling the keyboard and interactivity,
 * resetting the status bar when going back, and tinting a field whose value was refused.
 */
package core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * A full-screen form: it takes the clicks so they don't reach the screen below, and pads its
 * bottom by the navigation bar when bottomInset is true.
 */
fun View.setViewDefaults(bottomInset: Boolean = false) {
    isClickable = true
    isFocusable = true
    // Only the bottom inset is requested, so the top padding is left as it is.
    applyWindowInsets(bottom = bottomInset)
}

/**
 * Shows the soft keyboard for this view (true) or hides it (false).
 */
fun View.setSoftInputEnabled(enabled: Boolean) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (enabled) {
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } else {
        // Hiding works by window token, so it closes the keyboard whichever view in the window
        // opened it.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Going back to the previous screen of a flow gives back its default status bar.
 */
fun View.popAndSetScreen() {
    setDefaultStatusBar()
}

/**
 * Whether the view takes touches and clicks.
 */
fun View.setInteractive(interactive: Boolean) {
    isEnabled = interactive
    isClickable = interactive
}

/**
 * Marks a field whose value was refused.
 */
fun TextView.showErrorState() {
    backgroundTintList = ColorStateList.valueOf(Color.RED)
}

fun TextView.clearErrorState() {
    // null removes the tint, so the background shows its own colours again.
    backgroundTintList = null
}
