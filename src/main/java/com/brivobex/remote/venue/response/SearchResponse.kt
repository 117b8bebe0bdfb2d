/*
 * Holds search results as separate menu and site venue lists, each nullable, with a status.
 */
package com.brivobex.remote.venue.response

import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.remote.Status

data class SearchResponse(
    val menus: List<VenueEntity>?,
    val sites: List<VenueEntity>?,
    val status: Status
)
