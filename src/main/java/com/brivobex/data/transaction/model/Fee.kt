/*
 * Holds one fee, with its amount kept as a string, not a number.
 */
package com.brivobex.data.transaction.model

data class Fee(
    val amount: String,
    val description: String,
    val name: String
)
