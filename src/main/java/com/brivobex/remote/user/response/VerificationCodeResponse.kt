package com.brivobex.remote.user.response

/**
 * Holds the single verification id string for a code request.
 */
data class VerificationCodeResponse(
    val verificationId: String
)
