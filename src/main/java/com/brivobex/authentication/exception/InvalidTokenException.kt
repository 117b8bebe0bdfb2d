/*
 * Throwable for an invalid token, with a default log-in-again message and a numeric CODE constant.
 */
package com.brivobex.authentication.exception

class InvalidTokenException(
    message: String = "You have been logged out, please try to login again."
) : Throwable(message) {

    companion object {
        const val CODE = 150200
    }
}
