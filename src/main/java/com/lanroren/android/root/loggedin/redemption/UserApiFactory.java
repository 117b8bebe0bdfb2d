/*
 * Creates the UserApi by fetching an ApiClient from its provider and delegating to
 * RedemptionModule.provideUserApi, rejecting a null result.
 */
package com.lanroren.android.root.loggedin.redemption;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.user.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UserApiFactory implements Factory<UserApi> {
  private final Provider<ApiClient> apiClientProvider;

  public UserApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UserApi get() {
    // The ApiClient is fetched again on each call; the component's DoubleCheck wrapper limits this
    // to a single call.
    return provideUserApi(apiClientProvider.get());
  }

  public static UserApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new UserApiFactory(apiClientProvider);
  }

  public static UserApi provideUserApi(ApiClient apiClient) {
    // A null from provideUserApi throws NullPointerException here instead of reaching the remote
    // source.
    return checkNotNullFromProvides(RedemptionBuilder.RedemptionModule.provideUserApi(apiClient));
  }
}
