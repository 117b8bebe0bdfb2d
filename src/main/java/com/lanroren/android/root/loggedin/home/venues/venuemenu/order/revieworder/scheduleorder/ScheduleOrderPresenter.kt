/*
 * A ViewRouter that joins ScheduleOrderView to its ScheduleOrderFragment interactor and component
 * holder, with no routing logic of its own.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder
import com.uber.rib.core.ViewRouter

class ScheduleOrderPresenter internal constructor(
    view: ScheduleOrderView,
    interactor: ScheduleOrderFragment,
    component: ScheduleOrderBuilder.ScheduleOrderComponentBuilderHolder
) : ViewRouter<ScheduleOrderView, ScheduleOrderFragment>(view, interactor, component)
