/*
 * Pairs a Twitter title and body; same shape as Sms but a distinct type.
 */
package com.brivobex.remote.config.response

data class Twitter(
    val body: String,
    val title: String
)
