/*
 * A payment method with a minimum amount; constants hold three method identifier strings.
 */
package com.brivobex.data.payments.model

data class PaymentMethodEntity(
    val id: String,
    val name: String,
    val minimum: Int
) {
    companion object {
        const val AUTO_TOPUP = "auto-top-up"
        const val MANUAL_TOPUP = "manual-top-up"
        const val PAY_AS_YOU_GO = "payg"
    }
}
