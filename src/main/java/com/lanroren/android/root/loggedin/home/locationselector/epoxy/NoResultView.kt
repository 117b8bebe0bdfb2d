/*
 * Declares a full-width, wrap-height ConstraintLayout view that Epoxy can build a model for; it
 * has no props and no logic of its own.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class NoResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr)
