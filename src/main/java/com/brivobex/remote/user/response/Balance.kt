package com.brivobex.remote.user.response

/**
 * Model holding Balance
 */
data class Balance(
    val available : String,
    val expire : String,
    val total : Double,
)
