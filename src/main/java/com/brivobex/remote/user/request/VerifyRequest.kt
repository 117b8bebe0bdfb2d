/*
 * Wraps one non-null verificationCode string as a request body.
 */
package com.brivobex.remote.user.request

data class VerifyRequest(
    val verificationCode: String
)
