/*
 * Holds one non-null Boolean flag, enabled, which has no default value.
 */
package com.brivobex.remote.config.response

data class ManualTopup(
    val enabled: Boolean
)
