/*
 * Contract for stored Location values: one call lists them, the other saves one and emits a
 * Location.
 */
package com.brivobex.data.location

import io.reactivex.Single

interface LocationLocalSource {
    /**
     * Get locations
     */
    fun getLocations(): Single<List<LocationUpdate.Location>>

    /**
     * Save a location
     */
    fun saveLocation(location: LocationUpdate.Location): Single<LocationUpdate.Location>

}
