package com.brivobex.remote.user.response

/**
 * Model holding Account
 */
data class Account(
    val connected: Boolean,
    val image: String,
    val title: String,
    val type: String
)
