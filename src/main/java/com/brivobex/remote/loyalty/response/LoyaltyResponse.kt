/*
 * Top-level loyalty response holding two lists of venue loyalties and a Status.
 */
package com.brivobex.remote.loyalty.response

import com.brivobex.remote.Status

data class LoyaltyResponse(
    val loyalties: List<LoyaltyOnly>,
    val loyalty_only: List<LoyaltyOnly>,
    val status: Status
)
