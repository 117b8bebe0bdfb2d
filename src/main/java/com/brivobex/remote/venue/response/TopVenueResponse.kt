/*
 * Describes one top venue with id, title, subtitle, image, action, tags and coordinates.
 */
package com.brivobex.remote.venue.response

data class TopVenueResponse(
    val action: String,
    val distance: String? = null,
    val id: Int,
    val image: String,
    val lat: Double,
    val lon: Double,
    val subtitle: String,
    val tags: List<String>,
    val title: String
)
