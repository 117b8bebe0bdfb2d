/*
 * Contract for a LocationUpdate stream plus a one-shot last value, start and stop controls, and
 * setting a Location directly.
 */
package com.brivobex.data.location

import io.reactivex.Observable
import io.reactivex.Single

interface UserLocationStream {
    fun observable(): Observable<LocationUpdate>
    fun lastLocation(): Single<LocationUpdate>
    fun startLocationUpdates()
    fun stopLocationUpdates()
    fun setLocation(location: LocationUpdate.Location)
}
