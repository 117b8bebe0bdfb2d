package com.brivobex.remote.payments.request

import com.brivobex.data.payments.model.PaymentToken
import i5.c_2

data class WalletPurchaseRequest(
    val wallet: PaymentToken.WalletToken,
    val currency: String = "AUD",
    @c_2("customer_ip") val customerIp: String = "0.0.0.0",
    val amount: Int,
    val reference: String
)
