/*
 * Describes one item option; every field is nullable and defaults to null.
 */
package com.brivobex.data.order.model

data class Option(
    val group: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val price: String? = null,
    val display: Boolean? = null,
    val default: Boolean? = null
)
