/*
 * Holds a single flag telling whether writing a review is enabled.
 */
package com.brivobex.data.config

data class AndroidConfig(
    val writeReviewEnabled: Boolean
)
