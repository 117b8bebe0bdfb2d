/*
 * Immutable trend value that pairs a display name with an emoji string.
 */
package com.brivobex.data.trend.entity

data class TrendEntity(
    val name: String,
    val emoji: String
)
