/*
 * Maps a payment source type, or failing that a display name, to a set of Android resources: a
 * text color, a background frame, an icon and a card image. create and createAlt differ only in
 * their background and icon lookups; they share the text color and card lookups. When the type is
 * null, both icon and card come from a case-insensitive substring match on the name. Each resolver
 * is a pure when expression with a fallback for null or unlisted types.
 */
package app.payments.decor

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lanroren.android.R
import com.brivobex.data.payments.model.PaymentSourceEntity.Type
import com.brivobex.data.payments.model.PaymentSourceEntity.Type.*

data class PaymentSourceDecor(
    @ColorRes val textColor: Int,
    @DrawableRes val background: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val card: Int
) {

    companion object {
        /**
         * The icon comes from resolveCardIconRes and the card from resolveIconRes. With a null
         * type and the default name "", no substring matches, so both become ic_rm_new_card, the
         * frame is card_frame_default and the text is slate.
         */
        fun create(type: Type?, name: String? = ""): PaymentSourceDecor {
            val bg = resolveBackgroundRes(type)
            val text = resolveTextColorRes(type)
            val icon = if (type != null) resolveCardIconRes(type) else resolveIconResByName(name)
            val card = if (type != null) resolveIconRes(type) else resolveIconResByName(name)
            return PaymentSourceDecor(text, bg, icon, card)
        }

        /**
         * Uses the alternate frame and icon sets but the same text color and card lookup as
         * create.
         */
        fun createAlt(type: Type?, name: String? = ""): PaymentSourceDecor {
            val bg = resolveAltBackgroundRes(type)
            val text = resolveTextColorRes(type)
            val icon = if (type != null) resolveAltIconRes(type) else resolveIconResByName(name)
            val card = if (type != null) resolveIconRes(type) else resolveIconResByName(name)
            return PaymentSourceDecor(text, bg, icon, card)
        }

        @DrawableRes
        private fun resolveBackgroundRes(type: Type?): Int {
            // Visa shares the combined Mastercard/Visa frame; null and unlisted types get the
            // default frame.
            return when (type) {
                Mastercard -> R.drawable.card_frame_mastercard
                Amex -> R.drawable.card_frame_amex
                Visa -> R.drawable.card_frame_mastercard_visa
                Paypal -> R.drawable.card_frame_paypal_checkout
                VisaCheckout -> R.drawable.card_frame_visa_checkout
                ClickToPay -> R.drawable.card_frame_click_to_pay
                else -> R.drawable.card_frame_default
            }
        }

        @DrawableRes
        private fun resolveAltBackgroundRes(type: Type?): Int {
            // Null and unlisted types fall back to the alternate PayPal checkout frame rather than
            // a default frame.
            return when (type) {
                Mastercard -> R.drawable.alt_card_frame_mastercard
                Amex -> R.drawable.alt_card_frame_amex
                Visa -> R.drawable.alt_card_frame_visa
                Paypal -> R.drawable.alt_card_frame_paypal_checkout
                VisaCheckout -> R.drawable.alt_card_frame_visa_checkout
                ClickToPay -> R.drawable.alt_card_frame_click_to_pay
                else -> R.drawable.alt_card_frame_paypal_checkout
            }
        }


        @DrawableRes
        private fun resolveIconRes(type: Type?): Int {
            // VisaCheckout reuses the plain Visa icon. Diners is matched with an is check on its
            // type, while the other branches compare by equality.
            return when (type) {
                Mastercard -> R.drawable.ic_rm_mastercard
                Amex -> R.drawable.ic_rm_amex
                Visa -> R.drawable.ic_rm_visa
                Paypal -> R.drawable.ic_rm_paypal
                VisaCheckout -> R.drawable.ic_rm_visa
                is Diners -> R.drawable.ic_rm_diners
                BrivoBex -> R.drawable.ic_rm_voucher
                GooglePay -> R.drawable.ic_rm_gpay
                ClickToPay -> R.drawable.ic_rm_ctp
                else -> R.drawable.ic_rm_new_card
            }
        }

        @DrawableRes
        private fun resolveAltIconRes(type: Type?): Int {
            // Unlisted and null types fall back to card_frame_default.
            return when (type) {
                Mastercard -> R.drawable.ic_cc_mastercard
                Amex -> R.drawable.ic_cc_amex
                Visa -> R.drawable.ic_cc_visa
                Paypal -> R.drawable.ic_cc_paypal
                GooglePay -> R.drawable.ic_rm_gpay
                is Diners -> R.drawable.ic_diners
                VisaCheckout -> R.drawable.ic_visa_checkout
                ClickToPay -> R.drawable.ic_rm_ctp
                else -> R.drawable.card_frame_default
            }
        }

        @DrawableRes
        private fun resolveCardIconRes(type: Type?): Int {
            // GooglePay and ClickToPay use the same ic_rm_ drawables as the other icon sets.
            return when (type) {
                Mastercard -> R.drawable.ic_mastercard
                Amex -> R.drawable.ic_amex
                Visa -> R.drawable.ic_visa
                Paypal -> R.drawable.ic_paypal
                is Diners -> R.drawable.ic_diners
                VisaCheckout -> R.drawable.ic_visa_checkout
                GooglePay -> R.drawable.ic_rm_gpay
                ClickToPay -> R.drawable.ic_rm_ctp
                else -> R.drawable.card_frame_default
            }

        }

        @DrawableRes
        private fun resolveIconResByName(name: String?): Int {
            // The first match wins, so order matters: "Click to pay with Visa" maps to ic_rm_visa
            // because "Visa" is checked first. A name that matches nothing, including "", gives
            // ic_rm_new_card.
            return when {
                name!!.contains("Visa", true) -> R.drawable.ic_rm_visa
                name.contains("Master", true) -> R.drawable.ic_rm_mastercard
                name.contains("Paypal", true) -> R.drawable.ic_rm_paypal
                name.contains("Amex", true) -> R.drawable.ic_rm_amex
                name.contains("Diners", true) -> R.drawable.ic_rm_diners
                name.contains("Google", true) -> R.drawable.ic_rm_gpay
                name.contains("Apple", true) -> R.drawable.ic_avatar_apple_pay
                name.contains("Voucher", true) -> R.drawable.ic_rm_voucher
                name.contains("Click to pay", true) -> R.drawable.ic_rm_ctp
                else -> R.drawable.ic_rm_new_card
            }
        }

        @ColorRes
        private fun resolveTextColorRes(type: Type?): Int {
            // Only Mastercard, Amex and VisaCheckout get white text; every other type, including
            // null, gets slate.
            return when (type) {
                Mastercard, Amex, VisaCheckout -> R.color.colorWhite
                else -> R.color.colorSlate
            }
        }


    }
}
