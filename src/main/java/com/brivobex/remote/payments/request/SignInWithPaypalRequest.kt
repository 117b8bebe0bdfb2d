/*
 * Request body wrapping Details; name, type and activated are preset by default.
 */
package com.brivobex.remote.payments.request

data class SignInWithPaypalRequest(
    val details: Details,
    val name: String = "Paypal",
    val type: String = "paypal_future",
    val activated: Boolean = true
)
