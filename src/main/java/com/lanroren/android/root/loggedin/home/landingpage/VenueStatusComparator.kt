/*
 * Orders venues so that those with status CLOSED or OFFLINE, matched case-insensitively, sort
 * after all others. Venues in the same group compare equal.
 */
package com.lanroren.android.root.loggedin.home.landingpage

import com.brivobex.data.venue.entity.VenueEntity

class VenueStatusComparator : Comparator<VenueEntity> {
    override fun compare(v1: VenueEntity, v2: VenueEntity): Int {
        // Closed and offline venues sort after the others
        val v1Offline = v1.status.equals("CLOSED", true) || v1.status.equals("OFFLINE", true)
        val v2Offline = v2.status.equals("CLOSED", true) || v2.status.equals("OFFLINE", true)

        // For example, OPEN against closed compares 0 with 1, which gives a negative result, so
        // OPEN comes first.
        return compareValues(
            if (v1Offline) 1 else 0,
            if (v2Offline) 1 else 0
        )
    }
}
