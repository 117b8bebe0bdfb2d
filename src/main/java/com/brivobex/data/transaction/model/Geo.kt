/*
 * Holds a coordinate pair; both values default to 0.0 when left unset.
 */
package com.brivobex.data.transaction.model

data class Geo(
    val lat: Double = 0.0,
    val lng: Double = 0.0
)
