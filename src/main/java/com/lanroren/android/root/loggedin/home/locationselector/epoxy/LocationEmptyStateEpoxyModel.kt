/*
 * A full-width view whose one Epoxy prop wires a click on its title text to an optional callback.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import app.ui.binding.LocationEmptyStateBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LocationEmptyStateEpoxyModel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bound on first use, against the view's own children.
     */
    private val binding: LocationEmptyStateBinding by lazy { LocationEmptyStateBinding.bind(this) }


    @ModelProp fun setOnActionClickListener(listener: (() -> Unit)?) {
        binding.titleText.setOnClickListener { invokeListener(listener, it) }
    }

    private fun invokeListener(listener: (() -> Unit)?, v: View?) {
        // A null listener makes the click a no-op.
        listener?.invoke()
    }
}
