/*
 * Response model pairing an image type string with its URL.
 */
package com.brivobex.remote.loyalty.response

data class Image(
    val type: String,
    val url: String
)
