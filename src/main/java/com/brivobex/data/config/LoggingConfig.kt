/*
 * Carries one flag, orderStatusPollEnabled, within the logging section of the config.
 */
package com.brivobex.data.config

data class LoggingConfig(
    val orderStatusPollEnabled: Boolean
)
