package com.lanroren.android.root;

import V6.d_2;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.user.UserApi;

import javax.inject.Provider;

public final class UserApiFactory implements V6.b_2 {
    private final Provider<ApiClient> apiClientProvider;

    public UserApiFactory(Provider<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static UserApiFactory create(Provider<ApiClient> apiClientProvider) {
        return new UserApiFactory(apiClientProvider);
    }

    /**
     * Builds the UserApi from the given ApiClient through RootModule.
     */
    public static UserApi provideUserApi(ApiClient client) {
        return (UserApi) d_2.e(RootBuilder.RootModule.provideUserApi(client));
    }

    @Override
    public UserApi get() {
        // Queries the ApiClient provider on every call.
        return provideUserApi((ApiClient) apiClientProvider.get());
    }
}
