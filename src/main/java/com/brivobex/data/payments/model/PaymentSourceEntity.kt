/*
 * Works out which card or wallet kind a stored payment source belongs to, and what input limits
 * that kind has. Sources of type stripe or creditcard are classified by searching their
 * description text, and every other source maps its type string through the companion lookup. The
 * resulting Type sets the expected card number length, and the CVV length follows from which kind
 * it is.
 */
package com.brivobex.data.payments.model

data class PaymentSourceEntity(
  val activated: Boolean,
  val description: String,
  val id: String,
  val name: String,
  val status: String? = null,
  val type: String
) {

  /**
   * The description checks run in order, so a description naming both Mastercard and Visa yields
   * Mastercard. A card description that matches none of the names returns null.
   */
  fun getPaymentType(): Type? {
    return when (this.type) {
      STRIPE, CREDIT_CARD -> {
        when {
          this.description.contains("Mastercard", true) -> Type.Mastercard
          this.description.contains("Amex", true) -> Type.Amex
          this.description.contains("Visa", true) -> Type.Visa
          // Diners is a class, so each match builds a new instance with length 16.
          this.description.contains("Diners", true) -> Type.Diners(DEFAULT_CARD_LENGTH)
          else -> null
        }
      }
      else -> getPaymentType(this.type)
    }
  }

  companion object {
    const val GOOGLE_PAY = "GOOGLE_PAY"
    const val VISA_CHECKOUT = "visa_checkout"
    const val CLICK_TO_PAY = "clicktopay"
    const val PAYPAL = "paypal_future"
    const val MASTERCARD = "Mastercard"
    const val VISA = "Visa"
    const val AMEX = "Amex"
    const val DINERS = "Diners"
    const val STRIPE = "stripe"
    const val HEY_YOU = "BTQ"
    const val CREDIT_CARD = "creditcard"
    const val ACTIVE = "ACTIVE"
    const val DISABLED = "DISABLED"
    const val INVALID = "INVALID"

    /**
     * Matching is exact and case sensitive, so "VISA" returns null. Diners, stripe and creditcard
     * have no entry here, so those type strings also return null.
     */
    fun getPaymentType(type: String): Type? = when (type) {
      GOOGLE_PAY -> Type.GooglePay
      VISA_CHECKOUT -> Type.VisaCheckout
      CLICK_TO_PAY -> Type.ClickToPay
      PAYPAL -> Type.Paypal
      MASTERCARD -> Type.Mastercard
      VISA -> Type.Visa
      AMEX -> Type.Amex
      HEY_YOU -> Type.BrivoBex
      else -> null
    }

    const val DEFAULT_CARD_LENGTH = 16
    const val AMEX_CARD_LENGTH = 15
    const val DINERS_CARD_LENGTH = 14

    const val DEFAULT_CVV_LENGTH = 3
    const val AMEX_CVV_LENGTH = 4
  }

  /**
   * Every object keeps the length of 16 except Amex, which passes 15.
   */
  sealed class Type(open val cardLength: Int = DEFAULT_CARD_LENGTH) {
    object Mastercard : Type()
    object Visa : Type()
    object VisaCheckout : Type()
    object GooglePay : Type()
    object ClickToPay : Type()
    object Paypal : Type()
    object Amex : Type(AMEX_CARD_LENGTH)
    object BrivoBex : Type()
    class Diners(
      override val cardLength: Int
    ) : Type(cardLength)

    /**
     * Amex alone gets 4, and every other kind, Diners included, gets 3.
     */
    fun getCvvMaxLength() = when (this) {
      Amex -> AMEX_CVV_LENGTH
      else -> DEFAULT_CVV_LENGTH
    }
  }
}
