/*
 * Message Throwable with an optional list of integer ids, null by default, and a fixed companion
 * error code.
 */
package com.brivobex.data.exception

class OutOfScheduleException(message: String,
                             val outOfScheduleIds: List<Int>? = null)
    : Throwable(message) {
    companion object {
        /**
         * Error code
         */
        const val CODE = 180101
    }
}
