/*
 * One ordered item with its selected option ids and a time value.
 */
package com.brivobex.remote.order.request

data class Item(
    val id: Int,
    val options: List<Int>,
    val time: Long
)
