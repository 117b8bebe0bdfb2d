/*
 * Holds the click-to-pay switch and a loading duration in seconds.
 */
package com.brivobex.data.config

data class ClickToPayConfig(
    val isEnabled: Boolean,
    val loadingDurationInSec: Double
)
