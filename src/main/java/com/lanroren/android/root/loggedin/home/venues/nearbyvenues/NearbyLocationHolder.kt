/*
 * A single shared holder for the last location stored; getLocation returns null until setLocation
 * is called.
 */
package com.lanroren.android.root.loggedin.home.venues.nearbyvenues

import com.brivobex.data.location.LocationUpdate

object NearbyLocationHolder {
  private var location: LocationUpdate.Location? = null

  fun getLocation(): LocationUpdate.Location? = location

  fun setLocation(loc: LocationUpdate.Location) {
    location = loc
  }
}
