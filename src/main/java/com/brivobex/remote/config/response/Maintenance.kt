/*
 * Holds two independent Boolean flags; neither has a default, so both are required.
 */
package com.brivobex.remote.config.response

data class Maintenance(
    val default: Boolean,
    val consumer_android: Boolean
)
