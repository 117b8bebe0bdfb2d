/*
 * Informational screen shown after a reset email is sent. create builds a description that names
 * the masked recipient in bold and wires a Listener for continue and close taps. The keyboard is
 * hidden both when the view attaches and when it detaches. The listener is lateinit, so create
 * must have run before either control is tapped.
 */
package com.lanroren.android.root.loggedout.ui

import app.ui.binding.ResetPasswordInfoBinding

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanroren.android.R

import extensions.inflateView
import core.setKeyboardVisible

class ResetPasswordInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var listener: Listener
    lateinit var binding: ResetPasswordInfoBinding


    /***************************************************************************
     * LIFECYCLE
     ***************************************************************************/

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ResetPasswordInfoBinding.bind(this)
        // txtAlamatEmail triggers continue and txtClose triggers cancel.
        binding.txtAlamatEmail.setOnClickListener(::onContinueClicked)
        binding.txtClose.setOnClickListener(::onCancelClicked)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Hidden on attach so a keyboard left open by the previous input screen does not cover
        // this one.
        this.setKeyboardVisible(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.setKeyboardVisible(false)
    }



    /***************************************************************************
     * UI
     ***************************************************************************/

    private fun onContinueClicked(view: View) {
        listener.onContinue()
    }

    private fun onCancelClicked(view: View) {
        listener.onCancel()
    }



    /**
     * FACTORY
     */
    companion object Factory {
        fun create(parent: ViewGroup, email: String, listener: Listener): ResetPasswordInfoView {
            val rootView = parent.inflateView(R.layout.ui_password_info)
            val view = rootView as ResetPasswordInfoView
            // Set before returning so the lateinit is ready before either tap can occur.
            view.listener = listener
            val message = SpannableStringBuilder()
                .append("To ensure the security of your account, please reset your password to verify your identity. We've sent a reset email to ")
                .also {
                    val i = StyleSpan(Typeface.BOLD)
                    // The span starts where the address begins, right after the fixed sentence.
                    val start = it.length
                    // Masked address: first character, bullets, then the domain
                    it.append(email.first().toString() + "\u2022\u2022\u2022\u2022@" + email.substringAfter("@"))
                    // INCLUSIVE_EXCLUSIVE: bold covers exactly the masked address. Text inserted
                    // at its start would also be bold, but text appended after it would not.
                    it.setSpan(i, start, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            view.binding.txtDescription.text = message
            return rootView
        }
    }

    interface Listener {
        fun onContinue()
        fun onCancel()
    }
}
