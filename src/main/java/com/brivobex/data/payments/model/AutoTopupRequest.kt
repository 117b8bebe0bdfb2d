/*
 * Pairs a top-up plan with a payment source for automatic top-ups.
 */
package com.brivobex.data.payments.model

data class AutoTopupRequest(
    val topupPlan: TopupPlanEntity,
    val paymentSourceEntity: PaymentSourceEntity
)
