/*
 * Implements LocationRepository by passing both the list read and the save straight to the
 * injected LocationLocalSource. It adds no caching, mapping or error handling, so each Single, its
 * errors included, is the local source's own.
 */
package com.brivobex.data.location

import io.reactivex.Single
import javax.inject.Inject

class LocationDataRepository @Inject constructor(
        private val local: LocationLocalSource
) : LocationRepository {

    /**
     * Get locations
     */
    override fun getLocations(): Single<List<LocationUpdate.Location>> =
            local.getLocations()

    /**
     * Save a location
     */
    override fun saveLocation(location: LocationUpdate.Location): Single<LocationUpdate.Location> =
            local.saveLocation(location)

}
