/*
 * Optional distance text plus coordinates, which default to Geo().
 */
package com.brivobex.data.venue.entity

data class Location(val distance: String? = null, val geo: Geo = Geo())
