/*
 * Message-only Throwable whose companion exposes a fixed integer error code constant.
 */
package com.brivobex.data.exception

class DormantAccountException(message: String) : Throwable(message) {
    companion object {
        /**
         * Error code
         */
        const val CODE = 240010
    }
}
