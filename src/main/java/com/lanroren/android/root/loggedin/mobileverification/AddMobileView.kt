/*
 * Shows an input for a mobile number and reports the user's actions through Listener: three tapped
 * views map to dismiss, cancel and submit, and submit passes the current text. Bindings and click
 * handlers are wired in onFinishInflate, so the view must come from layout inflation, as create
 * does. The listener must be assigned before any tap. The submit view is enabled only while the
 * input is non-empty, and attaching to a window resizes for the keyboard and focuses the input.
 */
package com.lanroren.android.root.loggedin.mobileverification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AddMobileViewBinding2
import com.lanroren.android.R
import core.addAfterTextChangedListener
import core.getFormattedString
import core.setKeyboardVisible
import util.setSoftInputMode2
import core.setViewDefaults

class AddMobileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: AddMobileViewBinding2
    /**
     * This is lateinit, so a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    interface Listener {
        fun onDismiss()
        fun onCancel()
        fun onSubmit(mobile: String)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Posted to the input's queue, so focus and keyboard happen after this attach callback
        // returns.
        binding.layoutAddmobileNo.post { focusAndShowKeyboard() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hides the keyboard so it does not stay open once the view leaves the window.
        binding.layoutAddmobileNo.setKeyboardVisible(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = AddMobileViewBinding2.bind(this)
        binding.run {
            // Click targets follow these bindings as they stand: countryCodeText dismisses,
            // errorText cancels and titleText submits.
            countryCodeText.setOnClickListener(::onDismissClicked)
            errorText.setOnClickListener(::onCancelClicked)
            titleText.setOnClickListener(::onSubmitClicked)

            // Sets the starting state from any text already present, since the listener below
            // fires only on later edits.
            updateSubmitState(isEnabled = layoutAddmobileNo.text.isNotEmpty())

            layoutAddmobileNo.addAfterTextChangedListener(::onInputChanged)
        }

        setViewDefaults(bottomInset = true)
    }

    /**
     * Picks the text of titleText, which is also the submit target.
     */
    fun setIsPreVerified(isPreVerified: Boolean) {
        binding.titleText.text = when {
            isPreVerified -> getFormattedString(R.string.welcome_to)
            else -> getFormattedString(R.string.submit_verify_mobile2)
        }
    }

    /**
     * The error stays visible until the next submit tap hides it. If localizedMessage is null, the
     * text shows empty.
     */
    fun showError(throwable: Throwable) {
        binding.run {
            subtitleText.visibility = View.VISIBLE
            subtitleText.text = throwable.localizedMessage
        }
    }

    private fun hideErrorMessage() {
        binding.subtitleText.visibility = View.GONE
    }

    private fun updateSubmitState(isEnabled: Boolean) {
        binding.titleText.apply {
            // Half opacity signals the disabled state; for example, empty input gives alpha 0.5
            // and ignores taps.
            alpha = if (isEnabled) 1.0f else 0.5f
            setEnabled(isEnabled)
        }
    }

    private fun focusAndShowKeyboard() {
        binding.layoutAddmobileNo.run {
            requestFocus()
            setKeyboardVisible(true)
        }
    }

    private fun onDismissClicked(view: View) {
        listener.onDismiss()
    }

    private fun onCancelClicked(view: View) {
        listener.onCancel()
    }

    private fun onSubmitClicked(view: View) {
        // The old error is hidden before submitting, so any new error from the listener appears on
        // its own.
        hideErrorMessage()
        listener.onSubmit(mobile = binding.layoutAddmobileNo.text.toString())
    }

    private fun onInputChanged(text: String) {
        updateSubmitState(isEnabled = text.isNotEmpty())
    }

    companion object {
        fun create(parent: ViewGroup): AddMobileView {
            // attachToRoot is false, so the caller decides where to add the view. The cast
            // requires the layout's root element to be an AddMobileView.
            return LayoutInflater.from(parent.context).inflate(
                R.layout.add_mobile_view,
                parent,
                false
            ) as AddMobileView
        }
    }
}
