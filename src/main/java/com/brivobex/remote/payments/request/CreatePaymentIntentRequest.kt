/*
 * Pairs a BigDecimal charge, which avoids floating-point rounding, with an idempotent_key string.
 */
package com.brivobex.remote.payments.request

import java.math.BigDecimal

data class CreatePaymentIntentRequest(
    val charge: BigDecimal,
    val idempotent_key: String
)
