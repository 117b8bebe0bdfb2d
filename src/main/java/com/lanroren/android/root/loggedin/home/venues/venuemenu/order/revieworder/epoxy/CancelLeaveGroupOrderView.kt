/*
 * A tappable row with an icon and a message. Its children are bound lazily on first use. The whole
 * view is the click target, and setTitle and setClickListener forward to setText and setListener.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CancelLeaveGroupOrderBinding

class CancelLeaveGroupOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The children are looked up on the first setter call, so no setter may run before the
     * layout's children exist.
     */
    private val binding: CancelLeaveGroupOrderBinding by lazy {
        CancelLeaveGroupOrderBinding.bind(this)
    }

    fun setListener(listener: (() -> Unit)?) {
        // Passing null still installs a handler, so the view stays clickable but does nothing when
        // tapped.
        setOnClickListener { listener?.invoke() }
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.iconImage.setImageResource(icon)
    }

    fun setText(text: CharSequence) {
        binding.messageText.text = text
    }

    /** The model copy's names for the title text and the tap action. */
    fun setTitle(title: CharSequence) = setText(title)

    fun setClickListener(listener: (() -> Unit)?) = setListener(listener)
}
