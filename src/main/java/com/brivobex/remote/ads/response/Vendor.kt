/*
 * Holds a slide's vendor, which SlidesMapper turns into a VenueEntity.
 */
package com.brivobex.remote.ads.response

import com.brivobex.data.venue.entity.Tag
import com.brivobex.remote.loyalty.response.Location

data class Vendor(
    val id: Int,
    val location: Location,
    val name: String,
    val tags: List<Tag>
)
