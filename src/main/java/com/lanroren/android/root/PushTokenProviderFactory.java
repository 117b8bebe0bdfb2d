package com.lanroren.android.root;

import V6.d_2;

import com.brivobex.remote.PushTokenProvider;

import javax.inject.Provider;

import push.AirshipDependencies;

/**
 * Builds a PushTokenProvider from an AirshipDependencies value.
 */
public final class PushTokenProviderFactory implements V6.b_2 {

    private final Provider<AirshipDependencies> apiProvider;

    public PushTokenProviderFactory(Provider<AirshipDependencies> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static PushTokenProviderFactory create(Provider<AirshipDependencies> apiProvider) {
        return new PushTokenProviderFactory(apiProvider);
    }

    public static PushTokenProvider providePushTokenProvider(
            AirshipDependencies dependency) {
        // Delegates to RootModule.providePushTokenProvider.
        return (PushTokenProvider) d_2.e(
                RootBuilder.RootModule.providePushTokenProvider(dependency));
    }

    @Override
    public PushTokenProvider get() {
        // Resolves the dependency anew on each get call.
        return providePushTokenProvider(apiProvider.get());
    }
}
