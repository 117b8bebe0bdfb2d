/*
 * Repository contract with the same two Single-returning calls as LocationLocalSource, fulfilled
 * by LocationDataRepository.
 */
package com.brivobex.data.location

import io.reactivex.Single

interface LocationRepository {
    /**
     * Get locations
     */
    fun getLocations(): Single<List<LocationUpdate.Location>>

    /**
     * Save a location
     */
    fun saveLocation(location: LocationUpdate.Location): Single<LocationUpdate.Location>

}
