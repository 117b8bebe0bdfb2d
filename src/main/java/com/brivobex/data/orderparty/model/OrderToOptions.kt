/*
 * Pairs one item id with a list of option ids.
 */
package com.brivobex.data.orderparty.model

data class OrderToOptions(
    val id: Int,
    val options: List<Int>
)
