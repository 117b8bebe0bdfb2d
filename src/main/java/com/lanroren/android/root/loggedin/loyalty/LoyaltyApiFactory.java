/*
 * Turns an API client provider into a loyalty API by passing the client to the module's
 * provideLoyaltyApi, resolving the client only when get() runs.
 */
package com.lanroren.android.root.loggedin.loyalty;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.loyalty.LoyaltyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyApiFactory implements Factory<LoyaltyApi> {
  private final Provider<ApiClient> apiClientProvider;

  public LoyaltyApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public LoyaltyApi get() {
    // No caching here: each get builds through the module again, which is why the component wraps
    // this factory in DoubleCheck.
    return provideLoyaltyApi(apiClientProvider.get());
  }

  public static LoyaltyApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new LoyaltyApiFactory(apiClientProvider);
  }

  public static LoyaltyApi provideLoyaltyApi(ApiClient apiClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LoyaltyBuilder.LoyaltyModule.provideLoyaltyApi(apiClient));
  }
}
