/*
 * Combines an enable flag, a cap on minimized orders and an expiration value.
 */
package com.brivobex.data.config

data class OrderMinimizationConfig(
    val isEnabled: Boolean,
    val maxMinimizedOrders: Int,
    val expiration: Int
)
