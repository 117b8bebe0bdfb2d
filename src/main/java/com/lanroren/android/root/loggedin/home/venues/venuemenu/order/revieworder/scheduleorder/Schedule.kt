/*
 * The moment an order is for: as soon as possible, or a given local time of day.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder

import org.joda.time.LocalTime

sealed class Schedule {

    object Asap:
            Schedule()

    data class Later(val time: LocalTime):
            Schedule()

}
