/*
 * Static setters that write injected values straight into ScheduleOrderFragment fields, which
 * therefore must be visible within this package. The names differ from the fields: injectAdapter
 * fills listener, injectNavigator fills initialSchedule, and injectVenueEntity fills venue. None
 * of them checks for null.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder;

import com.brivobex.data.venue.entity.VenueEntity;

import dagger.MembersInjector;

public abstract class ScheduleOrderFragment_MembersInjector implements MembersInjector<ScheduleOrderFragment> {
  public static void injectPresenter(ScheduleOrderFragment instance, ScheduleOrderFragment.ScheduleOrderScreen presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ScheduleOrderFragment instance, ScheduleOrderFragment.ScheduleOrderListener adapter) {
    instance.listener = adapter;
  }

  public static void injectNavigator(ScheduleOrderFragment instance, Schedule navigator) {
    instance.initialSchedule = navigator;
  }

  public static void injectVenueEntity(ScheduleOrderFragment instance, VenueEntity venueEntity) {
    instance.venue = venueEntity;
  }
}
