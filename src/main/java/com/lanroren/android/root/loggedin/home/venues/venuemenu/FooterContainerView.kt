/*
 * Reports each child's visibility to one optional listener on every layout pass, before the frame
 * lays out its children; setting a listener replaces any earlier one.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class FooterContainerView : FrameLayout {

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var childVisibilityListener: ((Int) -> Unit)? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val view = this.getChildAt(i)
            // Fires once per child, so three children give three calls per layout, and an empty
            // container gives none.
            childVisibilityListener?.invoke(view.visibility)
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    fun setChildVisibilityChangedListener(listener: ((Int) -> Unit)) {
        childVisibilityListener = listener
    }
}
