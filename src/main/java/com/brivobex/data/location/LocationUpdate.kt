/*
 * Closed set of location states: two data-less singletons, or a Location with coordinates and an
 * optional name.
 */
package com.brivobex.data.location

sealed class LocationUpdate {
    object NoLocation : LocationUpdate()
    object NoPermission : LocationUpdate()
    data class Location(val lat: Double, val long: Double, val name: String? = null) : LocationUpdate()
}
