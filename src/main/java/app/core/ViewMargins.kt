/*
 * Edits a view's margins in place.
 */
package app.core

import android.view.View
import android.view.ViewGroup

/**
 * Sets the left, top and right margins of a view that sits in a parent with margin layout
 * params; the bottom margin stays as it is.
 */
fun View.setMargins(left: Int, top: Int, right: Int) {
    // Without margin params, including no params at all, nothing changes.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, params.bottomMargin)
    // Reassigning the params requests a layout, so the new margins show.
    layoutParams = params
}
