package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder

/**
 * Dagger creates this through provideRouter, with the view, interactor and component of one graph.
 */
class ScheduleOrderPresenter internal constructor(
    view: ScheduleOrderView,
    interactor: ScheduleOrderFragment,
    component: ScheduleOrderComponent.ScheduleOrderComponentBuilderHolder
) : F6.E_2<ScheduleOrderView, ScheduleOrderFragment, ScheduleOrderComponent.ScheduleOrderComponentBuilderHolder>(view, interactor, component)
