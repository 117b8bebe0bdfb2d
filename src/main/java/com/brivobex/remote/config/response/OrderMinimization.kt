/*
 * Holds an enabled flag, an Int order count and an Int seconds value, stored as given.
 */
package com.brivobex.remote.config.response

data class OrderMinimization(
    val enabled: Boolean,
    val maxMinimizedOrders: Int,
    val expirationInSec: Int
)
