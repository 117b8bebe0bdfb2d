package com.brivobex.remote.payments.request

import jsonmapping.JsonKey

data class CardVerificationRequest(
    val amount: Int = 1,
    @JsonKey("card_expiry")
    val cardExpiry: String,
    @JsonKey("card_holder")
    val cardHolder: String,
    @JsonKey("card_number")
    val cardNumber: String,
    val currency: String = "AUD",
    @JsonKey("customer_ip")
    val customerIp: String = "0.0.0.0",
    val cvv: String,
    val reference: String
)
