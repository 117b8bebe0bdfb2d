/*
 * Venue search result; the remote source reads null venues as empty.
 */
package com.brivobex.remote.carousel.response

import com.brivobex.data.venue.entity.VenueEntity

data class VenueSearchResponse(
    val status: VenueSearchStatus,
    val venues: List<VenueEntity>?,
    val suggestions: List<Any>?
)
