/*
 * Wraps the integer status code of a venue search response.
 */
package com.brivobex.remote.carousel.response

data class VenueSearchStatus(
    val code: Int
)
