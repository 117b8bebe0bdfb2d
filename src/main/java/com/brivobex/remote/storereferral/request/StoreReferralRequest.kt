/*
 * Wraps one venue's details as the request body's venue field.
 */
package com.brivobex.remote.storereferral.request

data class StoreReferralRequest(
    val venue: VenueStoreReferralRequest
)
