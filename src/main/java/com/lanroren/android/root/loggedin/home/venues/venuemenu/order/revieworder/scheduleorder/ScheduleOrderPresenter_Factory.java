/*
 * Creates ScheduleOrderPresenter objects for the schedule-order component. It holds providers for
 * the component, the view and the fragment. Each get() reads one value from each provider and
 * passes them to ScheduleOrderModule.providePresenter. The factory itself caches nothing;
 * DaggerScheduleOrderComponent wraps it in DoubleCheck so that one presenter is shared per
 * component.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleOrderPresenter_Factory implements Factory<ScheduleOrderPresenter> {
  private final Provider<ScheduleOrderBuilder.ScheduleOrderComponentBuilderHolder> componentProvider;

  private final Provider<ScheduleOrderView> viewProvider;

  private final Provider<ScheduleOrderFragment> fragmentProvider;

  public ScheduleOrderPresenter_Factory(
      Provider<ScheduleOrderBuilder.ScheduleOrderComponentBuilderHolder> componentProvider,
      Provider<ScheduleOrderView> viewProvider, Provider<ScheduleOrderFragment> fragmentProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ScheduleOrderPresenter get() {
    // The providers are read on every call, in the order component, view, fragment. Calling get()
    // twice therefore calls providePresenter twice and may return two different presenters.
    return newInstance(componentProvider.get(), viewProvider.get(), fragmentProvider.get());
  }

  public static ScheduleOrderPresenter_Factory create(
      Provider<ScheduleOrderBuilder.ScheduleOrderComponentBuilderHolder> componentProvider,
      Provider<ScheduleOrderView> viewProvider, Provider<ScheduleOrderFragment> fragmentProvider) {
    // Only stores the providers; none of them is read until get() is called.
    return new ScheduleOrderPresenter_Factory(componentProvider, viewProvider, fragmentProvider);
  }

  public static ScheduleOrderPresenter newInstance(ScheduleOrderBuilder.ScheduleOrderComponentBuilderHolder component,
      ScheduleOrderView view, ScheduleOrderFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when providePresenter returns null, so
    // a missing presenter fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(ScheduleOrderBuilder.ScheduleOrderModule.providePresenter(component, view, fragment));
  }
}
