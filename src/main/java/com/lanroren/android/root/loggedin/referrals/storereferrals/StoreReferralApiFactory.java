/*
 * Supplies the StoreReferralApi for the store-referrals component: it pulls an ApiClient from a
 * provider and hands it to StoreReferralsModule.provideStoreReferralApi.
 */
package com.lanroren.android.root.loggedin.referrals.storereferrals;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.storereferral.StoreReferralApi;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreReferralApiFactory implements Factory<StoreReferralApi> {
  private final Provider<ApiClient> apiClientProvider;

  public StoreReferralApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static StoreReferralApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new StoreReferralApiFactory(apiClientProvider);
  }

  /**
   * Passes the module's API result through Preconditions.checkNotNullFromProvides, the same way the other factories treat their
   * results.
   */
  public static StoreReferralApi provideStoreReferralApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(StoreReferralsBuilder.StoreReferralsModule.provideStoreReferralApi(apiClient));
  }

  @Override
  public StoreReferralApi get() {
    // Nothing is cached here: every call reads a client and asks the module again. The component
    // wraps this factory in DoubleCheck to get a single API.
    return provideStoreReferralApi(apiClientProvider.get());
  }
}
