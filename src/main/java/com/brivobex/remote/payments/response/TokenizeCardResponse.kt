/*
 * Carries a card tokenization result: errors, tokenized card, success flag, test flag.
 */
package com.brivobex.remote.payments.response

import com.brivobex.data.payments.model.PaymentToken

data class TokenizeCardResponse(
    val errors: List<String>,
    val response: PaymentToken.TokenizedCard,
    val successful: Boolean,
    val test: Boolean
)
