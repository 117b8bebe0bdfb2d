/*
 * Wraps one PollOrderStatus value, which must be non-null when constructed.
 */
package com.brivobex.remote.config.response

data class Logging(
    val poll_order_status: PollOrderStatus
)
