/*
 * Wraps the minute count sent as an order's orderSchedule.
 */
package com.brivobex.remote.order.request

data class OrderSchedule(val minutes: Int)
