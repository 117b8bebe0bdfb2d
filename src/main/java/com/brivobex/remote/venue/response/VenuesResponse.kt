/*
 * Holds a list of venues plus optional page information and the current page size.
 */
package com.brivobex.remote.venue.response

import com.brivobex.data.venue.entity.VenueEntity

data class VenuesResponse(
    val fetchSource: FetchSource?,
    val venues: List<VenueEntity>,
    val pageInfo: PageInfo?
) {
    data class FetchSource(
        val currentPageSize: Int
    )

    /**
     * nextCursor defaults to null when not supplied, independent of hasNext.
     */
    data class PageInfo(
        val hasNext: Boolean,
        val nextCursor: String? = null
    )
}
