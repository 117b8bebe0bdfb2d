/*
 * Sizes a RelativeLayout from an AspectRatioViewState by writing the height and width computed for
 * the layout's context into its current layout params, then assigning the params back so the new
 * size takes effect.
 */
package app.layout

import android.widget.RelativeLayout
import app.aspectratio.AspectRatioViewState

object AspectRatioBinder {

    @JvmStatic
    fun applyAspectRatio(
        layout: RelativeLayout,
        aspectRatioItemViewState: AspectRatioViewState
    ) {
        with(layout.layoutParams) {
            val context = layout.context
            height = aspectRatioItemViewState.getHeight(context)
            width = aspectRatioItemViewState.getWidth(context)
            layout.layoutParams = this
        }
    }
}
