/*
 * Dagger factory that derives the UserApi from an ApiClient through RootComponent.RootModule,
 * resolving the client from its provider on each get call.
 */
package com.lanroren.android.root;

import dagger.internal.Preconditions;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.user.UserApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserApiFactory implements Factory {
    private final Provider<ApiClient> apiClientProvider;

    public UserApiFactory(Provider<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static UserApiFactory create(Provider<ApiClient> apiClientProvider) {
        return new UserApiFactory(apiClientProvider);
    }

    public static UserApi provideUserApi(ApiClient client) {
        // The client argument is not checked here; only a null UserApi result is rejected, by a
        // NullPointerException from checkNotNullFromProvides.
        return (UserApi) Preconditions.checkNotNullFromProvides(RootComponent.RootModule.provideUserApi(client));
    }

    @Override
    public UserApi get() {
        return provideUserApi((ApiClient) apiClientProvider.get());
    }
}
