/*
 * Payload holding a mobile number and resend id, both nullable and defaulting to null.
 */
package com.brivobex.remote.user.request

data class VerificationCodeRequest(
    val mobile: String? = null,
    val resendId: String? = null
)
