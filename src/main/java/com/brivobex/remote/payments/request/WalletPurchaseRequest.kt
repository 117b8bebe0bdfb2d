/*
 * Request body for a purchase paid with a wallet token; only wallet, amount and reference have no
 * default.
 */
package com.brivobex.remote.payments.request

import com.brivobex.data.payments.model.PaymentToken
import com.google.gson.annotations.SerializedName

/**
 * customerIp is serialized under the customer_ip key, and currency defaults to AUD.
 */
data class WalletPurchaseRequest(
    val wallet: PaymentToken.WalletToken,
    val currency: String = "AUD",
    @SerializedName("customer_ip") val customerIp: String = "0.0.0.0",
    val amount: Int,
    val reference: String
)
