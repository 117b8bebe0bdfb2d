package com.brivobex.remote.ads.response

import com.brivobex.data.venue.entity.Tag

/**
 * Mapped into VenueEntity by SlidesMapper.
 */
data class Vendor(
    val id: Int,
    val location: Location,
    val name: String,
    val tags: List<Tag>
)
