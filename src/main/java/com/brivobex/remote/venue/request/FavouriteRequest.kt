/*
 * Carries the single venue identifier, as a string, for a favourite request.
 */
package com.brivobex.remote.venue.request

data class FavouriteRequest(
    val venueId: String
)
