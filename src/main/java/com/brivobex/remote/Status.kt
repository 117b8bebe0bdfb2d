package com.brivobex.remote

/**
 * Holds a numeric code plus optional title, message and flags.
 */
data class Status(
    val code: Int,
    val title: String? = null,
    val message: String? = null,
    val flags: List<String>? = null
)
