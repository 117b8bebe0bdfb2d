package extensions

import android.view.View
import core.setDefaultStatusBar

/**
 * Back to the theme's status bar, once a screen that drew behind it is in place.
 */
fun View.resetStatusBar() = setDefaultStatusBar()
