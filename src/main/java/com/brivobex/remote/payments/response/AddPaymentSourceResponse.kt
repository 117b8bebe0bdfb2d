/*
 * Response holding exactly one non-null PaymentSourceEntity.
 */
package com.brivobex.remote.payments.response

import com.brivobex.data.payments.model.PaymentSourceEntity

data class AddPaymentSourceResponse(
    val paymentSource: PaymentSourceEntity
)
