/*
 * Checks that VenueStatusComparator moves closed and offline venues, matched regardless of case,
 * after the rest and keeps each group's order.
 */
package com.lanroren.android.root.loggedin.home.landingpage

import com.brivobex.data.venue.entity.VenueEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class VenueStatusComparatorTest {

    @Test
    fun closedAndOfflineVenuesSortLastKeepingTheirOrder() {
        val venues = listOf(
            VenueEntity(id = 1, status = "closed"),
            VenueEntity(id = 2, status = "OPEN"),
            VenueEntity(id = 3, status = "Offline"),
            VenueEntity(id = 4, status = "BUSY"),
        )

        val sorted = venues.sortedWith(VenueStatusComparator())

        // OPEN 2 and BUSY 4 stay in front in input order, followed by closed 1 and Offline 3.
        assertEquals(listOf(2, 4, 1, 3), sorted.map { it.id })
    }
}
