/*
 * Keeps a short location history in Paper's default book, with the newest entry last. Each save
 * reads the whole list through getLocations, trims it and rewrites it whole.
 */
package com.brivobex.local.location

import io.reactivex.Single

import com.brivobex.data.location.LocationLocalSource
import com.brivobex.data.location.LocationUpdate

import io.paperdb.Paper

import javax.inject.Inject

class LocationLocalSourceImpl @Inject constructor() : LocationLocalSource {

    override fun getLocations(): Single<List<LocationUpdate.Location>> {
        return Single.fromCallable {
            // A missing key yields an empty list rather than an error.
            val locations = Paper.book().read<List<LocationUpdate.Location>>(LOCATIONS_ENTITY)
                ?: listOf()

            locations.toMutableList()
        }
    }

    override fun saveLocation(location: LocationUpdate.Location): Single<LocationUpdate.Location> {
        return getLocations().flatMap { list ->
            Paper.book().let {
                // Keep only named locations other than the new one, capped so the new one fits within LIMIT
                it.write(LOCATIONS_ENTITY, list.filter {
                    // With LIMIT 5 and a named new location, at most 4 older entries stay, for 5
                    // in total. For an unnamed one, 5 stay, making 6, and that unnamed entry is
                    // itself dropped by this filter on the next save.
                    it.name != null && it.name != location.name
                }.takeLast((if (location.name != null) LIMIT - 1 else LIMIT)).distinct() + location)

                return@flatMap Single.just(location)
            }
        }
    }

    companion object {
        const val LOCATIONS_ENTITY = "LOCATIONS_ENTITY"

        const val LIMIT = 5
    }
}
