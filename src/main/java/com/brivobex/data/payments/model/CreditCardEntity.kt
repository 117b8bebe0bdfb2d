/*
 * Card details; expiry "07/25" yields month 7, year 25, and non-digit parts throw
 * NumberFormatException.
 */
package com.brivobex.data.payments.model

data class CreditCardEntity(
    val cid: Int? = null,
    val cardNo: String,
    val expiry: String,
    val cvv: String,
    val nickname: String = "Credit Card"
) {
    val expiryMonth: Int
        get() = expiry.substringBefore("/").toInt()
    val expiryYear: Int
        get() = expiry.substringAfter("/").toInt()
}
