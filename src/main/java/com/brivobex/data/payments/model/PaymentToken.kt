/*
 * Lists the token shapes a payment can carry as one sealed hierarchy. The hierarchy holds a
 * click-to-pay marker with a fixed default type, a wallet token wrapping a Token, a fully
 * described tokenized card, and a stripe token whose value may be absent. Optional card fields
 * default to null.
 */
package com.brivobex.data.payments.model

sealed class PaymentToken {
  data class ClickToPayToken(
    val type: String = "fz_click_to_pay_hosted_payment"
  ) : PaymentToken()

  data class WalletToken(
    val token: Token,
    val type: String
  ) : PaymentToken()

  data class TokenizedCard(
    val alias: String? = null,
    val authorized: Boolean,
    val card_category: String,
    val card_country: String,
    val card_expiry: String,
    val card_holder: String,
    val card_issuer: String? = null,
    val card_number: String,
    val card_subcategory: String? = null,
    val card_type: String,
    val token: String,
    val transaction_count: Int,
    val cvv: String? = null,
    val type: String? = null
  ) : PaymentToken()

  data class StripeToken(
    val token: String? = null
  ) : PaymentToken()
}
