/*
 * Wraps a single flag saying whether order status polling is enabled.
 */
package com.brivobex.remote.config.response

data class PollOrderStatus(
    val enabled: Boolean
)
