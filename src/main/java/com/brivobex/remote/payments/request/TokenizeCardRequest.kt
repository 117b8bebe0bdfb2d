package com.brivobex.remote.payments.request

import i5.c_2

/**
 * Each field is serialized under the snake_case key given in its c_2 annotation.
 */
data class TokenizeCardRequest(
    @c_2("card_number") val cardNumber: String,
    @c_2("card_holder") val cardHolder: String,
    @c_2("card_expiry") val cardExpiry: String,
    @c_2("cvv") val cvv: String,
)
