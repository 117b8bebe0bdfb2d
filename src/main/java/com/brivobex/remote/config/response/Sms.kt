/*
 * Pairs an SMS title and body as one immutable value; both are required.
 */
package com.brivobex.remote.config.response

data class Sms(
    val body: String,
    val title: String
)
