/*
 * Balance snapshot in which available and expire are strings and only total is numeric.
 */
package com.brivobex.data.user.entity

data class Balance(
    val available: String,
    val expire: String,
    val total: Double
)
