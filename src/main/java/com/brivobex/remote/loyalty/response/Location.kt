/*
 * Response model of coordinates plus a distance; the mapper keeps only distance.
 */
package com.brivobex.remote.loyalty.response

data class Location(
    val lat: Double,
    val lng: Double,
    val distance:Double
)
