/*
 * Collects a card number, expiry, CVV and optional nickname, and hands the result to an
 * AddCardListener as a CreditCardEntity. CardInputHelper watches the number and expiry fields and
 * reports the card type and validity changes. Each report updates a flag, moves focus to the next
 * field when valid, and works out again whether the toolbar's Save action is enabled. The detected
 * type sets the card icon and the CVV length, and Save also needs the CVV text to have exactly
 * that length. Saving sends the entity, clears the fields and hides the keyboard; listener must be
 * set before any toolbar or scan action runs.
 */
package com.lanroren.android.root.loggedin.payments.ui.addcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import cardinput.AddCardListener
import cardinput.CardInputHelper
import com.lanroren.android.R
import com.lanroren.android.util.views.BrivoBexToolbar
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.data.payments.model.PaymentSourceEntity
import app.ui.binding.AddCardBinding
import app.payments.decor.PaymentSourceDecor
import core.addAfterTextChangedListener
import core.getFormattedString
import extensions.inflateView
import core.setKeyboardVisible
import util.setMaxLength

class MainAddCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : InsetAwareConstraintLayout(context, attributeSet, defStyleAttr) {

    lateinit var binding: AddCardBinding
    lateinit var listener: AddCardListener
    /**
     * Written only by the card-number watcher; with validExpiry and the CVV length it decides
     * whether Save is enabled.
     */
    var validCardNo = false
    var validExpiry = false
    /**
     * Required CVV length; it stays 3 until a detected card type reports its own maximum.
     */
    var cvvLength = 3

    private fun onExpiryValidChanged(valid: Boolean) {
        validExpiry = valid
        if (valid) {
            // Focus moves on only for a valid expiry; an invalid one leaves focus where it is.
            binding.paymentsRibAddcardCvv.requestFocus()
        }
        updateSubmitState()
    }

    private fun onCvvTextChanged(text: String) {
        updateSubmitState()
    }

    private fun updateSubmitState() {
        // All three must hold; for example, with cvvLength 4 a 3-digit CVV keeps Save disabled
        // even when the number and expiry are valid.
        val enabled = validCardNo
                && validExpiry
                && binding.paymentsRibAddcardCvv.text.length == cvvLength
        binding.toolbar.setPrimaryEnabled(enabled)
    }

    private fun onPaymentTypeChanged(paymentType: PaymentSourceEntity.Type?) {
        // An unrecognised type (null) falls back to the generic card icon and a CVV length of 3.
        val icon = paymentType
            ?.let { PaymentSourceDecor.create(it) }
            ?.icon
            ?: R.drawable.ic_credit_card_unknown
        binding.cardNumberIcon.setImageResource(icon)
        cvvLength = paymentType?.getCvvMaxLength() ?: 3
        binding.paymentsRibAddcardCvv.setMaxLength(cvvLength)
    }

    private fun onCardNoValidChanged(valid: Boolean) {
        validCardNo = valid
        if (valid) {
            binding.paymentsRibAddcardExpiry.requestFocus()
        }
        updateSubmitState()
    }

    private fun clearFields() {
        binding.paymentsRibAddcardCard.setText("")
        binding.paymentsRibAddcardExpiry.setText("")
        binding.postcodeInput.setText("")
        // Emptying the CVV runs onCvvTextChanged, which checks the Save state again against the
        // now empty field.
        binding.paymentsRibAddcardCvv.setText("")
    }

    private fun onCancel() {
        listener.onClose()
    }

    private fun submitCard(toolbar: BrivoBexToolbar) {
        // A blank or missing nickname falls back to "CreditCard".
        val description = binding.postcodeInput.text?.toString()?.trim()
        val entity = CreditCardEntity(
            cardNo = binding.paymentsRibAddcardCard.text.toString(),
            expiry = CardInputHelper.formatExpiry(binding.paymentsRibAddcardExpiry.text.toString()),
            cvv = binding.paymentsRibAddcardCvv.text.toString(),
            nickname = description?.takeIf { it.isNotEmpty() } ?: "CreditCard"
        )
        listener.onCardAdded(entity)
        clearFields()
        toolbar.setKeyboardVisible(visible = false)
    }

    private fun onScanClick(it: View) {
        listener.onScan()
    }
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = AddCardBinding.bind(this)
        binding.toolbar.apply {
            setToolbarTitle(getFormattedString(R.string.add_payment_method))
            setPrimaryVisible(true)
            setPrimaryText(getFormattedString(R.string.save_label))
            // Save starts disabled; only updateSubmitState turns it on once every field passes.
            setPrimaryEnabled(false)

            setNavigationAction(::onCancel)
            // The toolbar itself is passed so submitCard can hide the keyboard from it.
            setPrimaryAction {
                submitCard(this)
            }
        }

        binding.scanButtonView.setOnClickListener(::onScanClick)
        // The number watcher reports both the detected type and validity; the CVV has no validity
        // watcher, only the text listener below, which checks the Save state again.
        CardInputHelper.watchCardNumber(
            view = binding.paymentsRibAddcardCard,
            onPaymentChanged = ::onPaymentTypeChanged,
            onValidChanged = ::onCardNoValidChanged,
        )
        CardInputHelper.watchExpiry(
            view = binding.paymentsRibAddcardExpiry,
            onValidChanged = ::onExpiryValidChanged,
        )
        binding.paymentsRibAddcardCvv.addAfterTextChangedListener(::onCvvTextChanged)
    }

    //-----------------
    // Public
    //-----------------

    companion object {

        /**
         * The cast assumes the root of view_main_add_card is a MainAddCardView.
         */
        fun inflate(parent: ViewGroup): MainAddCardView =
            parent.inflateView(R.layout.view_main_add_card, parent) as MainAddCardView
    }
}
