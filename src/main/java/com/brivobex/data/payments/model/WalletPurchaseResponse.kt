/*
 * Purchase result with a required wallet token, flags and optional errors.
 */
package com.brivobex.data.payments.model

data class WalletPurchaseResponse(
    val errors: List<String>? = null,
    val response: PaymentToken.WalletToken,
    val successful: Boolean,
    val test: Boolean
)
