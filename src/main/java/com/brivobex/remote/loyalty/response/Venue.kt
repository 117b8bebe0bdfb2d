/*
 * Response model of a venue; the mapper copies its id, name, address, avatarImage and location
 * distance.
 */
package com.brivobex.remote.loyalty.response

import com.brivobex.data.venue.entity.Address

data class Venue(
    val address: Address,
    val avatarImage: String,
    val contact: Contact,
    val coverImage: String,
    val location: Location,
    val id: Int,
    val name: String,
    val phone: String
)
