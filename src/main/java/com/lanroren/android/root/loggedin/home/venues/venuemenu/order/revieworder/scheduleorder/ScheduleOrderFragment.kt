/*
 * RIB interactor for the order-scheduling screen. When it becomes active it gives the screen the
 * venue and the starting schedule. It then relays the screen's close taps and confirmed schedules
 * to the listener. All subscriptions are held in one CompositeDisposable, which is disposed when
 * the interactor resigns.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder

import io.reactivex.Observable
import com.brivobex.data.venue.entity.VenueEntity
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle

class ScheduleOrderFragment : Interactor<ScheduleOrderFragment.ScheduleOrderScreen, ScheduleOrderPresenter>() {

    @Inject
    lateinit var presenter: ScheduleOrderScreen

    @Inject
    lateinit var listener: ScheduleOrderListener

    @Inject
    lateinit var initialSchedule: Schedule

    @Inject
    lateinit var venue: VenueEntity

    private val disposables = CompositeDisposable()

    override fun didBecomeActive(savedState: Bundle?) {
        super.didBecomeActive(savedState)
        // The venue is bound first, so ScheduleOrderView already knows the closing time when
        // showSchedule moves the picker and the closing check runs.
        presenter.bindVenue(venue)
        presenter.showSchedule(initialSchedule)
        presenter.close()
            .subscribe { listener.onClose() }
            .addTo(disposables)
        presenter.scheduleChanges()
            .subscribe(listener::onSchedule)
            .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        disposables.dispose()
    }

    /**
     * onSchedule receives each schedule the screen confirms.
     */
    interface ScheduleOrderListener {

        fun onSchedule(schedule: Schedule)

        fun onClose()

    }

    interface ScheduleOrderScreen {

        fun close(): Observable<Unit>

        fun scheduleChanges(): Observable<Schedule>

        fun showSchedule(schedule: Schedule)

        fun bindVenue(venue: VenueEntity)

    }

}
