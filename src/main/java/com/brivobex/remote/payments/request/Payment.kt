/*
 * Wraps a PaymentToken in details, with a type string that has a default.
 */
package com.brivobex.remote.payments.request

import com.brivobex.data.payments.model.PaymentToken

data class Payment(
    val type: String = "stripe",
    val details: PaymentToken
)
