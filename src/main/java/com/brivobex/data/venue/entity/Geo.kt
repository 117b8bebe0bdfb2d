/*
 * Latitude and longitude pair, each defaulting to 0.0.
 */
package com.brivobex.data.venue.entity

data class Geo(val lat: Double = 0.0, val lng: Double = 0.0)
