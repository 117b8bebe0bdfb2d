/*
 * Holds one enabled flag as an immutable data class value.
 */
package com.brivobex.remote.config.response

data class WriteReview(val enabled: Boolean)
