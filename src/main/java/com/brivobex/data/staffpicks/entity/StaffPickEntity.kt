/*
 * Holds one staff pick as four strings plus two doubles, lat and lon.
 */
package com.brivobex.data.staffpicks.entity

data class StaffPickEntity(
    val action: String,
    val image: String,
    val lat: Double,
    val lon: Double,
    val subtitle: String,
    val title: String
)
