/*
 * A note input with a remaining-characters counter. Once inflated, it caps the input at 120
 * characters and starts the counter at 120. After that, each text change goes to the registered
 * listener and refreshes the counter. setNoteText fills the input from outside.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import core.addAfterTextChangedListener
import util.setMaxLength
import app.ui.binding.AddNoteBinding

class AddNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is assigned only in onFinishInflate, so calling setNoteText before inflation finishes
     * throws.
     */
    lateinit var binding: AddNoteBinding

    private var listener: ((String) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AddNoteBinding.bind(this)
        // The note is limited to 120 characters; the counter shows how many are left
        binding.noteInput.setMaxLength(120)
        binding.titleText.text = "120"
        binding.noteInput.addAfterTextChangedListener { notifyNoteChanged(it) }
    }

    fun setNoteText(note: CharSequence) {
        binding.noteInput.setText(note)
        // Moves the cursor after the last character so that typing continues at the end of the
        // note.
        binding.noteInput.setSelection(binding.noteInput.text.length)
    }

    fun setListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    companion object {

        private fun AddNoteView.notifyNoteChanged(note: String) {
            listener?.invoke(note)
            // The counter is 120 minus the note length. For example, a 30-character note shows 90
            // and an empty note shows 120.
            binding.titleText.text = (120 - note.length).toString()
        }
    }
}
