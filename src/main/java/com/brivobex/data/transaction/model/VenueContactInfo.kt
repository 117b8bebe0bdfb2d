/*
 * Venue contact name and phone, all three non-null and required.
 */
package com.brivobex.data.transaction.model

data class VenueContactInfo(
	val firstName: String,
	val lastName: String,
	val phone: String
)
