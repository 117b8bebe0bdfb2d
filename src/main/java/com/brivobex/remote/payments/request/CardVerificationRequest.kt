/*
 * Holds the card fields for a verification call, with Gson mapping the camelCase properties to
 * snake_case JSON keys.
 */
package com.brivobex.remote.payments.request

import com.google.gson.annotations.SerializedName

/**
 * Unless a caller passes other values, amount is 1, currency is AUD and customerIp is 0.0.0.0.
 */
data class CardVerificationRequest(
    val amount: Int = 1,
    @SerializedName("card_expiry")
    val cardExpiry: String,
    @SerializedName("card_holder")
    val cardHolder: String,
    @SerializedName("card_number")
    val cardNumber: String,
    val currency: String = "AUD",
    @SerializedName("customer_ip")
    val customerIp: String = "0.0.0.0",
    val cvv: String,
    val reference: String
)
