/*
 * Holds a single flag telling whether auto top-up is enabled.
 */
package com.brivobex.data.config

data class AutoTopupConfig(
    val isEnabled: Boolean
)
