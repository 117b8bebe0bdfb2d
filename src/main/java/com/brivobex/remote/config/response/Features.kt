/*
 * Groups eight nested setting objects into one value; every field is non-null, so all eight must
 * be supplied when it is constructed.
 */
package com.brivobex.remote.config.response

data class Features(
    val android: Android,
    val loyalty_only: LoyaltyOnly,
    val order_party: OrderParty,
    val payment: Payment,
    val orderMinimization: OrderMinimization,
    val usabilla_feedback: UsabillaFeedback,
    val noWaste: NoWaste,
    val logging: Logging
)
