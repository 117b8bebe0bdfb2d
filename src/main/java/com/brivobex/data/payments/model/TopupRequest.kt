/*
 * Carries a top-up amount as a BigDecimal; both the payment source and the card are optional and
 * default to null.
 */
package com.brivobex.data.payments.model

import java.math.BigDecimal

data class TopupRequest(
    val amount: BigDecimal,
    val paymentSource: PaymentSourceEntity? = null,
    val card: PaymentToken? = null,
)
