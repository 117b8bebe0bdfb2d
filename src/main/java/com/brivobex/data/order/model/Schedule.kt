/*
 * Pairs an hour with a minute as plain integers, unchecked.
 */
package com.brivobex.data.order.model

data class Schedule(
    val hour: Int,
    val min: Int,
)
