/*
 * Derives the schedule-order listener from the review-order fragment through the module method and
 * throws NullPointerException on a null result.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.ScheduleOrderFragment;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleOrderComponent_Factory implements Factory {
    private final Provider fragmentProvider;

    public ScheduleOrderComponent_Factory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static ScheduleOrderComponent_Factory create(Provider fragmentProvider) {
        return new ScheduleOrderComponent_Factory(fragmentProvider);
    }

    public static ScheduleOrderFragment.Listener provideScheduleOrderComponent(ReviewOrderFragment fragment) {
        return Preconditions.checkNotNullFromProvides(ReviewOrderBuilder.ReviewOrderModule.provideScheduleOrderListener(fragment));
    }

    @Override
    public ScheduleOrderFragment.Listener get() {
        // Builds a new listener per call; scheduleOrderComponent() returns one value because the
        // component wraps this factory in DoubleCheck.
        return provideScheduleOrderComponent((ReviewOrderFragment) fragmentProvider.get());
    }
}
