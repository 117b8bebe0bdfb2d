/*
 * Holds latitude and longitude as strings, each nullable and defaulted when omitted.
 */
package com.brivobex.data.deliveryaddress.entity

data class GeoLocation(
        val lat: String? = "",
        val lng: String? = ""
)
