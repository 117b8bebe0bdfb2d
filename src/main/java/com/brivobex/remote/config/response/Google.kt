/*
 * Immutable title and body text pair, compared by value.
 */
package com.brivobex.remote.config.response

data class Google(
    val body: String,
    val title: String
)
