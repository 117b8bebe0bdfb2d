/*
 * Pairs one loyalty with its venue and a type string, which the mapper stores as loyaltyType.
 */
package com.brivobex.remote.loyalty.response

data class LoyaltyOnly(
    val loyalty: Loyalty,
    val venue: Venue,
    val type: String
)
