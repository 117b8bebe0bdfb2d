package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder

import a7.o_2
import com.brivobex.data.venue.entity.VenueEntity
import javax.inject.Inject

class ScheduleOrderFragment : F6.h_2() {

    @Inject
    lateinit var presenter: ScheduleOrderScreen

    @Inject
    lateinit var listener: ScheduleOrderListener

    @Inject
    lateinit var initialSchedule: Schedule

    @Inject
    lateinit var venue: VenueEntity

    private val disposables = d7.a_2()

    override fun j2(savedState: F6.b_2?) {
        super.j2(savedState)
        // bindVenue runs first, so closingTime is already known when showSchedule moves the
        // picker.
        presenter.bindVenue(venue)
        presenter.showSchedule(initialSchedule)
        // Both subscriptions are collected in disposables so that U2 releases them together.
        s7.a_2.a(
            presenter.close()
                .e { listener.onClose() },
            disposables
        )
        s7.a_2.a(
            presenter.scheduleChanges()
                .e(listener::onSchedule),
            disposables
        )
    }

    override fun U2() {
        super.U2()
        disposables.d()
    }

    interface ScheduleOrderListener {

        fun onSchedule(schedule: Schedule)

        fun onClose()

    }

    interface ScheduleOrderScreen {

        fun close(): o_2<Unit>

        fun scheduleChanges(): o_2<Schedule>

        fun showSchedule(schedule: Schedule)

        fun bindVenue(venue: VenueEntity)

    }

}
