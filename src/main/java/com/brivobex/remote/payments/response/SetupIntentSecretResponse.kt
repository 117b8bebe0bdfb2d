/*
 * Response holding one required, non-null clientSecret string.
 */
package com.brivobex.remote.payments.response

data class SetupIntentSecretResponse(
    val clientSecret: String
)
