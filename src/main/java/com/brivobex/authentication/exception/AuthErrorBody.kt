/*
 * Error response body whose message is read straight from its nested status.
 */
package com.brivobex.authentication.exception

data class AuthErrorBody(val status: Status) {
    val message: String
        get() = status.message

}
