/*
 * Holds a Long seconds threshold plus one string for each named platform.
 */
package com.brivobex.remote.config.response

data class NewSignUpDefaultPaymentSource(
    val threshold_seconds: Long,
    val android: String,
    val web: String
)
