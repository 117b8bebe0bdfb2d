package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder

import android.view.View
import android.widget.TimePicker
import com.brivobex.data.venue.entity.TradingPeriod
import com.brivobex.data.venue.entity.VenueEntity
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduleOrderTest {

    private val host = ScreenHost()
    private val schedules = mutableListOf<Schedule>()

    private val builder = ScheduleOrderBuilder(object : ScheduleOrderBuilder.ScheduleOrderParent {
        override val listener = object : ScheduleOrderFragment.ScheduleOrderListener {
            override fun onSchedule(schedule: Schedule) { schedules += schedule }
            override fun onClose() {}
        }
    })

    // Open until 21:00 every day, so a later time is checked against the closing time.
    private val venue = VenueEntity(
        id = 1,
        openingHours = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
            .map { TradingPeriod(it, end = "21:00", start = "07:00") }
    )

    @After
    fun stop() {
        DateTimeUtils.setCurrentMillisSystem()
        Server.stop()
    }

    @Test
    fun anOrderIsScheduledForTheTimePicked() {
        DateTimeUtils.setCurrentMillisFixed(LocalDate().toDateTime(LocalTime(10, 0)).millis)
        host.show(builder.createRouter(host.container, Schedule.Asap, venue))
        val done = host.find<View>(R.id.schedule_order_start_label)

        done.performClick()
        host.find<View>(R.id.schedule_order_time_label).performClick()
        val picker = host.find<TimePicker>(R.id.schedule_order_time_picker)
        picker.apply { hour = 22; minute = 30 }
        // After closing time: the pick is refused and the picker goes back to the closing time.
        assertEquals(21, picker.hour)
        picker.apply { hour = 18; minute = 30 }
        done.performClick()

        assertEquals(listOf(Schedule.Asap, Schedule.Later(LocalTime(18, 30))), schedules)
    }
}
