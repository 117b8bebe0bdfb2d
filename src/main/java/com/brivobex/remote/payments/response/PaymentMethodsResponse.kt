/*
 * Response pairing a list of PaymentMethodEntity records with a Status value.
 */
package com.brivobex.remote.payments.response

import com.brivobex.data.payments.model.PaymentMethodEntity
import com.brivobex.remote.Status

data class PaymentMethodsResponse(
    val methods: List<PaymentMethodEntity>,
    val status: Status
)
