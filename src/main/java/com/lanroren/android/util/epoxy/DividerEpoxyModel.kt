/*
 * A divider row view whose only setting is a horizontal margin given in dp, which it applies to
 * the divider child of its layout.
 */
package com.lanroren.android.util.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.DividerBinding
import core.dpToPx

internal class DividerEpoxyModel @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    fun setMargin(dp: Int) {
        // A new binding is made on each call. The dp value goes through dpToPx and is used for the
        // left and right margins, while top and bottom are set to 0. The cast requires the
        // divider's layout params to be margin params.
        DividerBinding.bind(this).apply {
            dpToPx(dp).let { margin ->
                divider.layoutParams = (divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(margin, 0, margin, 0)
                }
            }
        }
    }
}
