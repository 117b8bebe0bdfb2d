/*
 * Request payment part holding a processor type string, with a fixed default, and an optional
 * token that is null by default.
 */
package com.brivobex.remote.order.request

import com.brivobex.data.payments.model.PaymentToken

data class Payment(
    val type: String = "fatzebra",
    val details: PaymentToken? = null
)
