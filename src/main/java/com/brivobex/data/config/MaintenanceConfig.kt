/*
 * Two required maintenance flags: a general default and one for consumerAndroid.
 */
package com.brivobex.data.config

data class MaintenanceConfig(
    val default: Boolean,
    val consumerAndroid: Boolean
)
