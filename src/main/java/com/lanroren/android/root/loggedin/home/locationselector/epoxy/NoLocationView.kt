/*
 * A full-width view that binds its children after inflation and routes clicks on its title text to
 * an optional callback supplied as an Epoxy prop.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import app.ui.binding.NoLocationViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class NoLocationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in onFinishInflate, so setOnActionClickListener relies on that having run first.
     */
    private lateinit var binding: NoLocationViewBinding

    @ModelProp fun setOnActionClickListener(listener: (() -> Unit)?) {
        binding.titleText.setOnClickListener { invokeListener(listener, it) }
    }

    private fun invokeListener(listener: (() -> Unit)?, it: View?) {
        // Nothing happens when the listener is null.
        listener?.invoke()
    }

    protected override fun onFinishInflate() {
        super.onFinishInflate()
        binding = NoLocationViewBinding.bind(this)
    }

}
