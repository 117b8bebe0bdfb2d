/*
 * Full-screen email entry step: it validates the typed address on each change and enables the
 * submit control only for a valid email. Back and submit taps are reported to an optional
 * Listener. The binding is created in onFinishInflate, and every other member assumes inflation
 * has finished. Attaching to a window sets resize input mode, fades the controls in, focuses the
 * field and tints the status bar; detaching restores the status bar and hides the keyboard. The
 * owner shows errors through setErrorMessage, and they clear once the field is emptied.
 */
package com.lanroren.android.root.loggedout.ui

import app.ui.binding.EmailViewBinding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.lanroren.android.R

import app.core.InputValidator
import core.addAfterTextChangedListener
import extensions.inflateView
import core.restoreStatusBar
import util.setSoftInputMode2
import util.setStatusBarColor2
import util.setTopMarginToStatusBar
import core.setKeyboardVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class EmailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onBack()
        fun onTextSubmitted(s: String)
    }

    /**
     * Nullable: the safe calls silently drop taps that arrive before an owner sets it.
     */
    var listener: Listener? = null
    /**
     * Assigned in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: EmailViewBinding


    /***************************************************************************
     * LIFECYCLE
     ***************************************************************************/

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = EmailViewBinding.bind(this)
        // Starts disabled until onEmailChanged sees an address that InputValidator accepts.
        setSubmitEnabled(false)
        // logo acts as the back control and titleText as the submit control.
        binding.logo.setOnClickListener(::onBackClicked)
        binding.titleText.setOnClickListener(::onNextClicked)
        binding.loggedoutRibEmailInput.addAfterTextChangedListener(::onEmailChanged)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Pads top and bottom by the system bar insets so content stays clear of them; left and
        // right padding are reset to 0.
        setPadding(0, insets.systemWindowInsetTop, 0, insets.systemWindowInsetBottom)
        return super.onApplyWindowInsets(insets)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        animateIn()
        // Posted so focus and the keyboard are requested after the current attach pass, once the
        // view is in the window.
        post { focusEmailInput() }
        setStatusBarColor2(R.color.loggedout)
        setTopMarginToStatusBar()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        restoreStatusBar()
        // Closes the keyboard as the screen leaves so it does not stay open over whatever replaces
        // it.
        binding.loggedoutRibEmailInput.setKeyboardVisible(false)
    }



    /***************************************************************************
     * UI
     ***************************************************************************/

    private fun setSubmitEnabled(isEnabled: Boolean) {
        binding.titleText.apply {
            // The disabled state shows at half opacity as well as through isEnabled.
            alpha = if (isEnabled) 1F else .5F
            this.isEnabled = isEnabled
        }
    }

    /**
     * Called with no argument, it hides descriptionText and restores bg_login_field. Any non-empty
     * message is shown and switches the field to bg_login_field_error.
     */
    fun setErrorMessage(errorMessage: String = "") {
        val hasError = errorMessage.isNotEmpty()

        binding.descriptionText.apply {
            text = if (hasError) errorMessage else ""
            visibility = if (hasError) View.VISIBLE else View.GONE
        }

        val drawable = if (hasError)
            R.drawable.bg_login_field_error
        else
            R.drawable.bg_login_field

        binding.loggedoutRibEmailInput.background = ContextCompat.getDrawable(context, drawable)
    }

    private fun animateIn() {
        val truck: Animation = AnimationUtils.loadAnimation(context, R.anim.quick_fade_in)
        // Overrides the resource duration with 300 ms. One Animation instance drives all three
        // views, so they fade in together.
        truck.duration = 300
        truck.interpolator = FastOutSlowInInterpolator()
        binding.loggedoutRibEmailInput.startAnimation(truck)
        binding.errorText.startAnimation(truck)
        binding.titleText.startAnimation(truck)
    }

    private fun focusEmailInput() {
        binding.loggedoutRibEmailInput.apply {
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

    private fun onNextClicked(it: View) {
        // Sends the raw field text; validity is enforced only by whether titleText is enabled.
        listener?.onTextSubmitted(binding.loggedoutRibEmailInput.text.toString())
    }


    private fun onEmailChanged(it: String) {
        // An error set by the owner stays while any text remains, and only emptying the field
        // clears it. The submit state is recomputed on every change.
        if (it.isEmpty()) setErrorMessage()
        setSubmitEnabled(InputValidator.isValidEmail(it))
    }


    /**
     * FACTORY
     */
    companion object Factory {
        fun create(parent: ViewGroup): EmailView {
            // The cast throws ClassCastException if the ui_email root is not an EmailView. No
            // listener is set here, so the caller must assign one.
            val rootView = parent.inflateView(R.layout.ui_email)
            return rootView as EmailView
        }
    }
}
