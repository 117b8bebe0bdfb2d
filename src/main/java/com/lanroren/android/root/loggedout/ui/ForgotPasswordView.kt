/*
 * Email entry screen for password recovery. The owner creates it with a prefilled email and a
 * Listener, and the field is validated on each change to gate the submit button. Back and submit
 * taps go to that listener, and submit carries the current text. Binding and click handlers are
 * set up during inflation, before create assigns the listener and text. Attaching sets resize
 * input mode, focuses the field and tints the status bar; detaching only hides the keyboard. The
 * owner drives error display through setErrorMessage.
 */
package com.lanroren.android.root.loggedout.ui

import databinding.ForgotPasswordViewBinding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.lanroren.android.R

import app.core.InputValidator
import core.addAfterTextChangedListener
import extensions.inflateView
import util.setSoftInputMode2
import util.setStatusBarColor2
import util.setTopMarginToStatusBar
import core.setKeyboardVisible

class ForgotPasswordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onBack()
        fun onSubmit(s: String)
    }

    /**
     * Nullable, but create always assigns it; a view inflated any other way drops taps until one
     * is set.
     */
    var listener: Listener? = null
    lateinit var binding: ForgotPasswordViewBinding


    /***************************************************************************
     * LIFECYCLE
     ***************************************************************************/

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ForgotPasswordViewBinding.bind(this)
        binding.submitButton.setOnClickListener(::onSubmitClicked)
        binding.backButton.setOnClickListener(::onBackClicked)
        binding.layoutForgotpasswordEmail.addAfterTextChangedListener(::onEmailChanged)
        // Disabled until onEmailChanged reports an address that InputValidator accepts.
        setSubmitEnabled(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Posted so focus and the keyboard are requested once attachment has finished.
        post { focusEmailInput() }
        setStatusBarColor2(R.color.loggedout)
        setTopMarginToStatusBar()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.layoutForgotpasswordEmail.setKeyboardVisible(false)
    }



    /***************************************************************************
     * UI
     ***************************************************************************/

    private fun setSubmitEnabled(isEnabled: Boolean) {
        binding.submitButton.apply {
            // Disabled is shown at half opacity as well as through isEnabled.
            alpha = if (isEnabled) 1F else .5F
            this.isEnabled = isEnabled
        }
    }

    /**
     * With the default empty string, errorText is hidden and the field returns to bg_login_field.
     * A non-empty message is shown, and the field gets bg_login_field_error.
     */
    fun setErrorMessage(errorMessage: String = "") {
        val hasError = errorMessage.isNotEmpty()

        binding.errorText.apply {
            text = if (hasError) errorMessage else ""
            visibility = if (hasError) View.VISIBLE else View.GONE
        }

        val drawable = if (hasError)
            R.drawable.bg_login_field_error
        else
            R.drawable.bg_login_field

        binding.layoutForgotpasswordEmail.background = ContextCompat.getDrawable(context, drawable)
    }

    private fun focusEmailInput() {
        binding.layoutForgotpasswordEmail.apply {
            requestFocus()
            setKeyboardVisible(true)
        }
    }

    /***************************************************************************
     * EVENTS
     ***************************************************************************/

    private fun onBackClicked(it: View) {
        listener?.onBack()
    }

    private fun onSubmitClicked(it: View) {
        // Passes whatever is in the field; the button only takes taps while that text validates.
        listener?.onSubmit(binding.layoutForgotpasswordEmail.text.toString())
    }

    private fun onEmailChanged(it: String) {
        // Only an empty field clears a shown error, while validation re-runs on every change.
        if (it.isEmpty()) setErrorMessage()
        setSubmitEnabled(InputValidator.isValidEmail(it))
    }


    /**
     * FACTORY
     */
    companion object Factory {
        fun create(parent: ViewGroup, email: String, listener: Listener): ForgotPasswordView {
            val rootView = parent.inflateView(R.layout.ui_password_forgot)
            val view = rootView as ForgotPasswordView
            // The listener is set before the email is filled in, so it is in place before the
            // caller gets the view back.
            view.listener = listener
            // binding already exists here because onFinishInflate runs during inflation, before
            // the cast view is returned.
            view.binding.layoutForgotpasswordEmail.setText(email)
            return rootView
        }
    }
}
