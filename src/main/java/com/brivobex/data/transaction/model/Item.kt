/*
 * One ordered item; price and quantity are strings, and every field is nullable.
 */
package com.brivobex.data.transaction.model

data class Item(
    val id: Int?,
    val name: String?,
    val options: List<Option>?,
    val price: String?,
    val qty: String?
)
