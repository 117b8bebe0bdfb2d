/*
 * Wraps an error Status and exposes its message, empty when null.
 */
package com.brivobex.remote.exception

import com.brivobex.remote.Status

data class ErrorBody(val status: Status) {
    val message: String
        get() = status.message ?: ""
}
