/*
 * Pairs a slide's source with its action, both empty strings by default.
 */
package com.brivobex.data.venue.entity

data class Slide(
    val action: String = "",
    val source: String = ""
)
