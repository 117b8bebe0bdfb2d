/*
 * Carries a single on/off flag for order party settings.
 */
package com.brivobex.data.config

data class OrderPartyConfig(
    val isEnabled: Boolean
)
