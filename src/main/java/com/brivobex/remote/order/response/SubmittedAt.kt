/*
 * Holds a date string with its timezone type and timezone.
 */
package com.brivobex.remote.order.response

data class SubmittedAt(
    val date: String,
    val timezone_type: String,
    val timezone: String
)
