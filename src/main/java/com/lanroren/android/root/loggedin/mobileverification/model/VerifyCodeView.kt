/*
 * Collects a four-digit code through one hidden input (layoutVerifycodeDummy) and mirrors each
 * typed character into four display boxes. Inflation binds the views, starts a 30-second resend
 * countdown and wires the text, resend and box listeners. Attaching to a window focuses the hidden
 * input after a delay. When the text reaches four characters, the keyboard is turned off and the
 * listener gets onCodeEntered. setListener must be called first, or both callbacks are dropped.
 */
package com.lanroren.android.root.loggedin.mobileverification.model

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.InputValidator
import core.addAfterTextChangedListener
import core.getFormattedString
import core.setSoftInputEnabled
import util.setSoftInputMode2
import app.ui.binding.VerifyCodeBinding

class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object Factory {
        /**
         * The inflated root must be a VerifyCodeView, so that the cast succeeds and
         * onFinishInflate has assigned binding before create returns.
         */
        fun create(parent: ViewGroup): VerifyCodeView =
            LayoutInflater.from(parent.context).inflate(2131558604, parent, false) as VerifyCodeView
    }

    /**
     * Assigned only in onFinishInflate, so every member that reads it needs a view that came from
     * layout inflation.
     */
    lateinit var binding: VerifyCodeBinding

    private var listener: VerifyCodeListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Posting on the hidden input defers focusing by 500 ms and runs it on the UI thread.
        binding.layoutVerifycodeDummy.postDelayed({ focusDummyInput() }, 500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Turns off the soft input for the hidden input when the view leaves the window.
        binding.layoutVerifycodeDummy.setSoftInputEnabled(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = VerifyCodeBinding.bind(this)

        // 16: adjust-resize soft input mode
        setSoftInputMode2(16)

        binding.digitFiveText.setOnClickListener { onResendClick(it) }
        // Starts the resend countdown as soon as the view is built, so the resend control starts
        // out hidden.
        startResendCountdown()

        binding.layoutVerifycodeDummy.addAfterTextChangedListener { onCodeChanged(it) }

        // Tapping any of the four boxes goes to the same handler, so typing always lands in the
        // hidden input whichever box is touched.
        listOf(binding.digitTwoText, binding.digitSevenText, binding.digitEightText, binding.digitThreeText)
            .forEach { digit -> digit.setOnClickListener { onDigitClick(it) } }
    }

    fun setListener(listener: VerifyCodeListener) {
        this.listener = listener
    }

    /**
     * The message appears in digitOneText, and the hidden input is emptied so the code can be
     * typed again.
     */
    fun showError(throwable: Throwable) {
        binding.digitOneText.apply {
            visibility = View.VISIBLE
            text = throwable.localizedMessage
        }

        binding.layoutVerifycodeDummy.setText("")
    }

    fun setMobileNo(mobileNo: String) {
        // digitFourText is set only when isValidMobile returns true. Otherwise it keeps its
        // inflated text.
        if (InputValidator.isValidMobile(context, mobileNo)) {
            binding.digitFourText.text =
                getFormattedString(2131886372, InputValidator.formatInternational(context, mobileNo))
        }
    }

    fun restartCountdown() {
        startResendCountdown()
    }

    private fun focusDummyInput() {
        // Soft input is turned off on this view before the hidden input takes focus and has it
        // turned on, in that order.
        setSoftInputEnabled(false)
        binding.layoutVerifycodeDummy.requestFocus()
        binding.layoutVerifycodeDummy.setSoftInputEnabled(true)
    }

    private fun onResendClick(v: View) {
        listener?.onResendRequested()
    }

    private fun startResendCountdown() {
        // The resend control stays hidden while the countdown text shows; onFinish swaps them
        // back.
        binding.digitFiveText.visibility = View.INVISIBLE
        binding.digitSixText.visibility = View.VISIBLE

        object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer seconds padded to two digits; for example 25400 ms gives "25" and 9999
                // ms gives "09".
                binding.digitSixText.text = getFormattedString(
                    2131886627,
                    String.format("%02d", millisUntilFinished / 1000)
                )
            }

            override fun onFinish() {
                binding.digitSixText.visibility = View.INVISIBLE
                binding.digitFiveText.visibility = View.VISIBLE
            }
        }.start()
    }

    private fun onCodeChanged(text: String) {
        // getOrNull gives null past the end, so a shorter text clears the trailing boxes. For
        // example, "12" fills two boxes and blanks two.
        binding.digitTwoText.text = text.getOrNull(0)?.toString()
        binding.digitSevenText.text = text.getOrNull(1)?.toString()
        binding.digitEightText.text = text.getOrNull(2)?.toString()
        binding.digitThreeText.text = text.getOrNull(3)?.toString()

        // Only an exact length of four reports the code; any extra characters are never shown in a
        // box.
        if (text.length == 4) {
            binding.layoutVerifycodeDummy.setSoftInputEnabled(false)
            listener?.onCodeEntered(text)
        }
    }

    private fun onDigitClick(v: View) {
        binding.layoutVerifycodeDummy.requestFocus()
        binding.layoutVerifycodeDummy.setSoftInputEnabled(true)
    }

    interface VerifyCodeListener {
        fun onCodeEntered(code: String)

        fun onResendRequested()
    }
}
