/*
 * Carries the four text fields of a store referral, compared by value.
 */
package com.brivobex.data.storereferral.entity

data class StoreReferralEntity(
    val name: String,
    val owner: String,
    val address: String,
    val email: String
)
