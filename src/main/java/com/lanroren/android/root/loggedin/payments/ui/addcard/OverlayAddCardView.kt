/*
 * An overlay form for a card's number, expiry and security code that passes a CreditCardEntity to
 * an AddCardListener from its submit button. CardInputHelper reports the card type and the
 * validity of the number and expiry fields. The handlers store the flags, move focus on, and work
 * out again whether the submit button is enabled, which also needs the code length to equal
 * cvvMaxLength. A type change resets the code field and shows or hides a card image, and a
 * complete code hides the keyboard. After inflation the form makes the status bar transparent and
 * fades its fields in once it is laid out.
 */
package com.lanroren.android.root.loggedin.payments.ui.addcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import cardinput.AddCardListener
import cardinput.CardInputHelper
import com.lanroren.android.R
import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.data.payments.model.PaymentSourceEntity
import app.ui.binding.OverlayAddCardBinding
import app.payments.decor.PaymentSourceDecor
import core.addAfterTextChangedListener
import extensions.inflateView
import core.setKeyboardVisible
import util.setMaxLength
import core.setTransparentStatusBar

class OverlayAddCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    lateinit var binding: OverlayAddCardBinding
    /**
     * Required code length, 3 until a card type supplies its own; onCodeChanged also uses it to
     * hide the keyboard.
     */
    var cvvMaxLength = 3
    lateinit var listener: AddCardListener

    /**
     * Set by the watcher handlers and by setValidCard/setValidExpiry; only the handlers also
     * refresh the submit button.
     */
    private var validCard: Boolean = false
    private var validExpiry: Boolean = false

    private fun onScanClick(it: View) {
        listener.onScan()
    }

    private fun onPaymentTypeChanged(type: PaymentSourceEntity.Type?) {
        // For example, a type whose getCvvMaxLength is 4 sets the limit to 4, and a null type
        // resets it to 3.
        cvvMaxLength = type?.getCvvMaxLength() ?: 3
        binding.paymentsRibOverlayAddCardCode.apply {
            setMaxLength(cvvMaxLength)
            // Any code typed for the previous type is cleared, so the user enters it again at the
            // new length.
            text?.clear()
            // With no recognised type the card image is hidden; otherwise it shows the image
            // PaymentSourceDecor gives for that type.
            if (type == null) {
                binding.cvv.visibility = View.GONE
            } else {
                val decor = PaymentSourceDecor.create(type)
                val icon = decor.card
                binding.cvv.apply {
                    visibility = View.VISIBLE
                    setImageResource(icon)
                }
            }
        }
    }

    private fun onCardNoValidChanged(valid: Boolean) {
        validCard = valid
        updateSubmitEnabled()
        // Focus moves to the expiry field only when the number becomes valid.
        if (valid) {
            binding.paymentsRibOverlayAddCardExpiry.requestFocus()
        }
    }

    private fun onExpiryValidChanged(valid: Boolean) {
        validExpiry = valid
        updateSubmitEnabled()
        if (valid) {
            binding.paymentsRibOverlayAddCardCode.requestFocus()
        }
    }

    private fun onCodeChanged(code: String) {
        updateSubmitEnabled()
        // The keyboard hides as soon as the code reaches the required length, for example at the
        // third digit of a 3-digit code.
        if (code.length == cvvMaxLength) {
            setKeyboardVisible(false)
        }
    }

    private fun onSubmit(it: View) {
        // Only number, expiry and code are set here; the nickname is left to CreditCardEntity's
        // default.
        val card = CreditCardEntity(
            cardNo = binding.paymentsRibOverlayAddCardCardNo.text.toString(),
            expiry = CardInputHelper.formatExpiry(binding.paymentsRibOverlayAddCardExpiry.text.toString()),
            cvv = binding.paymentsRibOverlayAddCardCode.text.toString()
        )
        listener.onCardAdded(card)
        // The form is emptied after the listener has the card, ready for another entry.
        clearFields()
    }

    private fun updateSubmitEnabled() {
        binding.submitButton.isEnabled = validCard
                && validExpiry
                && (binding.paymentsRibOverlayAddCardCode.text?.length ?: 0) == cvvMaxLength
    }

    private fun clearFields() {
        binding.paymentsRibOverlayAddCardCardNo.setText("")
        binding.paymentsRibOverlayAddCardExpiry.setText("")
        binding.paymentsRibOverlayAddCardCode.setText("")
    }

    private fun animateFieldsIn() {
        // These views start transparent and reach full opacity over 300 ms once the overlay is
        // first laid out.
        val views = listOf(
            binding.imageView4,
            binding.paymentsRibOverlayAddCardScan,
            binding.emailTextLayout,
            binding.cvvTextLayout,
            binding.validityTextLayout,
            binding.secondaryImage
        )
        views.forEach {
            it.fadeIn()
        }
    }

    private fun View.fadeIn() {
        // Alpha is set to zero before animating, so each view fades from invisible even if it was
        // already drawn.
        alpha = 0f
        animate()
            .setDuration(300L)
            .alpha(1f)
    }

    private fun onLaidOut() {
        animateFieldsIn()
    }

    private fun onCancelClick(it: View) {
        listener.onClose()
    }

//--------------------------
// APIs
//--------------------------

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = OverlayAddCardBinding.bind(this)
        setTransparentStatusBar()
        // The fade is posted to the view's message queue, so it starts after inflation has
        // finished rather than during it.
        post(::onLaidOut)

        binding.textView44.setOnClickListener(::onCancelClick)
        binding.paymentsRibOverlayAddCardScan.setOnClickListener(::onScanClick)
        CardInputHelper.watchCardNumber(
            view = binding.paymentsRibOverlayAddCardCardNo,
            onPaymentChanged = ::onPaymentTypeChanged,
            onValidChanged = ::onCardNoValidChanged
        )
        CardInputHelper.watchExpiry(
            view = binding.paymentsRibOverlayAddCardExpiry,
            onValidChanged = ::onExpiryValidChanged
        )
        binding.paymentsRibOverlayAddCardCode.addAfterTextChangedListener(::onCodeChanged)
        binding.submitButton.setOnClickListener(::onSubmit)
    }

    /**
     * Sets the flag without refreshing the submit button; the next watcher report or code change
     * applies it.
     */
    fun setValidCard(valid: Boolean) {
        validCard = valid
    }

    fun setValidExpiry(valid: Boolean) {
        validExpiry = valid
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The top system inset becomes top padding, which keeps the overlay's content below the
        // transparent status bar; a zero inset leaves the padding as it is.
        if (insets.systemWindowInsetTop != 0) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }
        return super.onApplyWindowInsets(insets)
    }

    companion object {

        /**
         * The cast assumes the root of view_overlay_add_card is an OverlayAddCardView.
         */
        fun inflate(parent: ViewGroup): OverlayAddCardView =
            parent.inflateView(R.layout.view_overlay_add_card, parent) as OverlayAddCardView
    }
}
