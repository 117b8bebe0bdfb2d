/*
 * Wraps the venue loyalty connections returned by a single fetch.
 */
package com.brivobex.data.loyalty.entity

data class LoyaltyAggregate(val venueLoyalty: List<LoyaltyEntity>)
