/*
 * Message Throwable that carries an optional list of InvalidMenuItems entries, null by default,
 * plus a fixed companion error code.
 */
package com.brivobex.data.exception

class InvalidMenuItemsException(message: String,
                                val invalidItems: List<InvalidMenuItems>? = null)
    : Throwable(message) {
    companion object {
        /**
         * Error code
         */
        const val CODE = 180301
    }
}
