/*
 * One item option; price is a string, and all six fields are nullable.
 */
package com.brivobex.data.transaction.model

data class Option(
    val default: Boolean?,
    val display: Boolean?,
    val group: String?,
    val id: Int?,
    val name: Name?,
    val price: String?
)
