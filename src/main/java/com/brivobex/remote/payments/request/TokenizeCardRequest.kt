package com.brivobex.remote.payments.request

import com.google.gson.annotations.SerializedName

/**
 * Each field is serialized under the snake_case key given in its SerializedName annotation.
 */
data class TokenizeCardRequest(
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("card_holder") val cardHolder: String,
    @SerializedName("card_expiry") val cardExpiry: String,
    @SerializedName("cvv") val cvv: String,
)
