package com.lanroren.android.di;

import V6.d_2;

import schedulers.SchedulerProvider;

public final class ServiceFactory implements V6.b_2 {

    /**
     * Every call returns the same instance, created lazily by the holder class.
     */
    public static ServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SchedulerProvider provideService() {
        // Delegates to AppModule.provideSchedulerProvider.
        return (SchedulerProvider) d_2.e(AppModule.provideSchedulerProvider());
    }

    @Override
    public SchedulerProvider get() {
        return provideService();
    }

    private static final class InstanceHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();
    }
}
