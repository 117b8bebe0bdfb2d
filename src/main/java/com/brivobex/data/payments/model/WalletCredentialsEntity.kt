/*
 * Wraps a single non-null wallet token from PaymentToken.
 */
package com.brivobex.data.payments.model

data class WalletCredentialsEntity(
    val wallet: PaymentToken.WalletToken
)
