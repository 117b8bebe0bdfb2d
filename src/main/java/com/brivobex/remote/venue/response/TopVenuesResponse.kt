/*
 * Wraps the list of top venue entries in a single field.
 */
package com.brivobex.remote.venue.response

data class TopVenuesResponse(
    val venues: List<TopVenueResponse>
)
