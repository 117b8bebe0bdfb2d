/*
 * Finds the activity behind a view's context.
 */
package app.core

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * The activity that shows this view.
 */
fun View.getActivity(): Activity {
    var context = context
    // Unwraps base contexts until one is an Activity; a context that is neither throws
    // ClassCastException.
    while (context !is Activity) {
        context = (context as ContextWrapper).baseContext
    }
    return context
}
