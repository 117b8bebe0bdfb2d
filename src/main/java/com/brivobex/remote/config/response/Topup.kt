/*
 * Holds a single integer minimum for top-ups; equality compares only that value.
 */
package com.brivobex.remote.config.response

data class Topup(
    val minimum: Int
)
