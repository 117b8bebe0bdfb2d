package com.brivobex.remote.user.response

/**
 * Data object to hold response which indicates if email exists.
 */
data class CheckEmailResponse(
    val usernameExists: Boolean
)
