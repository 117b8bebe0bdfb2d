/*
 * A text input row that reports each edit to one registered listener. The binding is made after
 * inflation. setInput fills the field and moves the cursor to the end. setCallback and
 * setDineInText forward to setListener and setInput.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import core.addAfterTextChangedListener
import app.ui.binding.DineInServiceInputBinding

class DineInServiceInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is unset until onFinishInflate, so calling setInput before then throws.
     */
    lateinit var binding: DineInServiceInputBinding

    private var listener: ((String) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = DineInServiceInputBinding.bind(this)
        // listener is read at each change. A listener set later still receives edits, and a null
        // listener drops them.
        binding.inputEditText.addAfterTextChangedListener { listener?.invoke(it) }
    }

    fun setInput(input: CharSequence) {
        binding.inputEditText.setText(input)
        binding.inputEditText.setSelection(binding.inputEditText.text.length)
    }

    fun setListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    /** The model copy's names for the listener and the input text. */
    fun setCallback(callback: ((String) -> Unit)?) = setListener(callback)

    fun setDineInText(text: CharSequence) = setInput(text)
}
