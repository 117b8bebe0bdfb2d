/*
 * Lets row code reach its view; containerView may be null.
 */
package app.extensions

import android.view.View

/**
 * A holder of one list row, giving access to the row's view.
 */
interface ViewHolderScope {
    val containerView: View?
}
