/*
 * Response holding a non-null list of PaymentSourceEntity records, which may be empty.
 */
package com.brivobex.remote.payments.response

import com.brivobex.data.payments.model.PaymentSourceEntity

data class PaymentSourcesResponse(
    val paymentSources: List<PaymentSourceEntity>
)
