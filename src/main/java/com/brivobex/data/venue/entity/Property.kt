/*
 * Holds a venue's delivery and pickup settings, each with a zero or empty default.
 */
package com.brivobex.data.venue.entity

data class Property(
    val deliveryMinimumSpend: Int = 0,
    val deliveryRadius: Int = 0,
    val deliveryMessage: String = "",
    val pickupInstructions: String = "",
    val vendorType: String = ""
)
