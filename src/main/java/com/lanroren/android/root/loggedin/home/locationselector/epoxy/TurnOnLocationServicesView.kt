/*
 * Declares a full-width, wrap-height LinearLayout view for Epoxy with no props; any click handling
 * must be attached from outside when bound.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TurnOnLocationServicesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
