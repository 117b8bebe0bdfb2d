/*
 * Dagger factory that turns the dependencies object from its provider into a PushTokenProvider by
 * way of RootComponent.RootModule and null-checks the result.
 */
package com.lanroren.android.root;

import dagger.internal.Preconditions;

import com.brivobex.remote.PushTokenProvider;

import javax.inject.Provider;

import airship.AirshipDependencies;
import dagger.internal.Factory;

public final class PushTokenProviderFactory implements Factory {

    /**
     * Supplies the dependencies object passed to providePushTokenProvider; it is queried once per
     * get call.
     */
    private final Provider<AirshipDependencies> apiProvider;

    public PushTokenProviderFactory(Provider<AirshipDependencies> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static PushTokenProviderFactory create(Provider<AirshipDependencies> apiProvider) {
        return new PushTokenProviderFactory(apiProvider);
    }

    public static PushTokenProvider providePushTokenProvider(
            AirshipDependencies dependency) {
        return (PushTokenProvider) Preconditions.checkNotNullFromProvides(
                RootComponent.RootModule.providePushTokenProvider(dependency));
    }

    @Override
    public PushTokenProvider get() {
        // No token provider is cached, so every get call builds a new one through the module.
        return providePushTokenProvider(apiProvider.get());
    }
}
