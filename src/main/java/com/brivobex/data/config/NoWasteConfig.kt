/*
 * Carries a single on/off flag for the no-waste setting.
 */
package com.brivobex.data.config

data class NoWasteConfig(
    val isEnabled: Boolean
)
