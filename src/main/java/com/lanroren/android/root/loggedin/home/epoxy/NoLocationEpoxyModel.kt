/*
 * A linear-layout message view that sends taps on its message text to a callback from the caller,
 * and sets no image of its own.
 */
package com.lanroren.android.root.loggedin.home.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.binding.NoLocationBinding

class NoLocationEpoxyModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: NoLocationBinding by lazy { NoLocationBinding.bind(this) }

    fun setClickListener(listener: (() -> Unit)?) {
        // The binding is first read here, so call this after the children are inflated; a null
        // listener leaves a handler that does nothing.
        binding.messageText.setOnClickListener { listener?.invoke() }
    }
}
