/*
 * Message-only Throwable whose companion exposes a fixed integer error code constant.
 */
package com.brivobex.data.exception

class DuplicateEntityException(message: String) : Throwable(message) {
    companion object {
        /**
         * Error code
         */
        const val CODE = 130101
    }
}
