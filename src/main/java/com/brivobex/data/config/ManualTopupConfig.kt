/*
 * Manual top-up settings: an on/off flag and an integer minimum, both non-null.
 */
package com.brivobex.data.config

data class ManualTopupConfig(
    val isEnabled: Boolean,
    val minimum: Int
)
