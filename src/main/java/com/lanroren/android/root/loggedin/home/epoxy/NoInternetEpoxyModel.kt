/*
 * A constraint-layout empty state that shows the shared empty-state image once inflated and sends
 * taps on its title text to a retry callback.
 */
package com.lanroren.android.root.loggedin.home.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.NoInternetBinding
import images.EmptyStateImages

class NoInternetEpoxyModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binds on first read, and onFinishInflate makes that first read after the child views exist.
     */
    val binding: NoInternetBinding by lazy { NoInternetBinding.bind(this) }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.iconImage.setImageResource(EmptyStateImages.imageRes())
    }

    fun setRetryClickListener(listener: (() -> Unit)?) {
        // A null listener still installs a handler, but that handler does nothing on tap.
        binding.titleText.setOnClickListener { listener?.invoke() }
    }
}
