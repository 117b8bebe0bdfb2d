/*
 * Dagger factory that builds an ActivityObserver from an ApplicationStateRepository. Each get call
 * pulls a repository from the provider given to create and passes it to newInstance, so whether
 * observers share one repository depends only on that provider.
 */
package com.raltetia.roktsdk.internal.widget;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityObserver_Factory implements Factory {
    private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

    public ActivityObserver_Factory(Provider<ApplicationStateRepository> provider) {
        this.applicationStateRepositoryProvider = provider;
    }

    public static ActivityObserver_Factory create(Provider<ApplicationStateRepository> provider) {
        return new ActivityObserver_Factory(provider);
    }

    public static ActivityObserver newInstance(ApplicationStateRepository applicationStateRepository) {
        return new ActivityObserver(applicationStateRepository);
    }

    @Override
    public ActivityObserver get() {
        return newInstance(this.applicationStateRepositoryProvider.get());
    }
}
