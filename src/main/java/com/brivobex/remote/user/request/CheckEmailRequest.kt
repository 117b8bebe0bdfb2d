/*
 * Request body data holder carrying one required username string.
 */
package com.brivobex.remote.user.request

data class CheckEmailRequest(
    val username: String
)
