/*
 * Password entry step: taps on errorText, hintText and iconImage go to a required Listener as
 * submit, forgot-password and back. Submit also carries the current password text. Unlike the
 * email screens, it does not gate submission on validation; typing only clears an error once the
 * field is empty. The listener is lateinit and assigned by create, which must run before any tap.
 * Attaching focuses the field and tints the status bar, and window insets become top and bottom
 * padding.
 */
package com.lanroren.android.root.loggedout.ui

import app.ui.binding.PasswordInputBinding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.lanroren.android.R

import core.addAfterTextChangedListener
import extensions.inflateView
import util.setStatusBarColor2
import util.setTopMarginToStatusBar
import core.setKeyboardVisible

class PasswordInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * lateinit: a tap before create assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener
    lateinit var binding: PasswordInputBinding


    /***************************************************************************
     * LIFECYCLE
     ***************************************************************************/

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PasswordInputBinding.bind(this)
        // errorText serves as the submit control, hintText as forgot-password and iconImage as
        // back.
        binding.errorText.setOnClickListener(::onSubmitClicked)
        binding.hintText.setOnClickListener(::onForgotClicked)
        binding.iconImage.setOnClickListener(::onBackClicked)
        binding.passwordInput.addAfterTextChangedListener(::onPasswordChanged)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Pads top and bottom by the system bar insets; left and right padding are reset to 0.
        setPadding(0, insets.systemWindowInsetTop, 0, insets.systemWindowInsetBottom)
        return super.onApplyWindowInsets(insets)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted on the field itself so focus and the keyboard are requested after attachment
        // completes.
        binding.passwordInput.post { focusPasswordInput() }
        setStatusBarColor2(R.color.loggedout)
        setTopMarginToStatusBar()
    }


    /***************************************************************************
     * UI
     ***************************************************************************/

    fun setErrorMessage(errorMessage: String = "") {
        val hasError = errorMessage.isNotEmpty()

        binding.titleText.apply {
            text = if (hasError) errorMessage else ""
            visibility = if (hasError) View.VISIBLE else View.GONE
        }

        val drawable = if (hasError)
            R.drawable.bg_login_field_error
        else
            R.drawable.bg_login_field

        binding.passwordInput.background = ContextCompat.getDrawable(context, drawable)
    }

    private fun focusPasswordInput() {
        binding.passwordInput.apply {
            requestFocus()
            setKeyboardVisible(true)
        }
    }


    /***************************************************************************
     * EVENTS
     ***************************************************************************/

    private fun onSubmitClicked(it: View) {
        listener.onSubmit(binding.passwordInput.text.toString())
        // The keyboard is closed only after the password has been handed to the listener; the
        // field keeps its text.
        binding.passwordInput.setKeyboardVisible(false)
    }

    private fun onForgotClicked(it: View) {
        listener.onForgotPassword()
    }

    private fun onBackClicked(it: View) {
        listener.onBack()
    }

    private fun onPasswordChanged(it: String) {
        // No submit gating here; emptying the field is the only thing that clears a shown error.
        if (it.isEmpty()) setErrorMessage()
    }


    /**
     * FACTORY
     */
    companion object Factory {
        fun create(parent: ViewGroup, listener: Listener): PasswordInputView {
            val rootView = parent.inflateView(R.layout.ui_password_input)
            val view = rootView as PasswordInputView
            // Assigned right after inflation so the lateinit is set before the view can receive
            // taps.
            view.listener = listener
            return rootView
        }
    }

    interface Listener {
        fun onBack()
        fun onForgotPassword()
        fun onSubmit(password: String)
        fun onRetry()
    }
}
