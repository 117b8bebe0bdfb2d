/*
 * Holds a redemption's result text, expiry string and redeemed quantity.
 */
package com.brivobex.data.loyalty.entity

data class RedemptionEntity(
        val title: String,
        val message: String,
        val expire: String,
        val quantity: Int)
