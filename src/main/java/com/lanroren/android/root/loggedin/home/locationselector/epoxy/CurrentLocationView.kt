/*
 * Declares a full-width, wrap-height row view for Epoxy; it holds no bindings, and any click
 * handler is attached from outside when it is bound.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CurrentLocationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
