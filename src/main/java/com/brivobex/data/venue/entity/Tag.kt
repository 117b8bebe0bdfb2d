/*
 * Holds a tag's name, emoji and icon, each an empty string by default.
 */
package com.brivobex.data.venue.entity

data class Tag(
    val emoji: String = "",
    val icon: String = "",
    val name: String = ""
)
