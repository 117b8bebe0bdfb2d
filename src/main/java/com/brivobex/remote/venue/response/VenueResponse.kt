/*
 * Pairs a single, non-null venue entity with its status.
 */
package com.brivobex.remote.venue.response

import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.remote.Status

data class VenueResponse(
    val status: Status,
    val venue: VenueEntity,
)
