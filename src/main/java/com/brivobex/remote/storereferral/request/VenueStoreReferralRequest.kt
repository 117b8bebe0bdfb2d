/*
 * Holds the venue name, contact, address and email as non-null strings.
 */
package com.brivobex.remote.storereferral.request

data class VenueStoreReferralRequest(
    val name: String,
    val contact: String,
    val address: String,
    val email: String
)
