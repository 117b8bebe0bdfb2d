/*
 * Dagger factory whose get returns AppModule's SchedulerProvider through the null-checking
 * precondition; the factory itself is a lazily created singleton.
 */
package com.lanroren.android.di;

import dagger.internal.Preconditions;

import scheduler.SchedulerProvider;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory {

    public static ServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SchedulerProvider provideService() {
        // No result is cached here, so each get call invokes AppModule.provideSchedulerProvider
        // again.
        return (SchedulerProvider) Preconditions.checkNotNullFromProvides(AppModule.provideSchedulerProvider());
    }

    @Override
    public SchedulerProvider get() {
        return provideService();
    }

    private static final class InstanceHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();
    }
}
