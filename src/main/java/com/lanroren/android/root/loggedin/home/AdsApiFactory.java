/*
 * Supplies an AdsApi for the home graph by passing an ApiClient to HomeModule.provideAdsApi. get()
 * reads the client provider on every call and hands the client to the static provideAdsApi.
 */
package com.lanroren.android.root.loggedin.home;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.ads.AdsApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsApiFactory implements Factory<AdsApi> {
  private final Provider<ApiClient> clientProvider;

  public AdsApiFactory(Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AdsApi get() {
    return provideAdsApi(clientProvider.get());
  }

  public static AdsApiFactory create(Provider<ApiClient> clientProvider) {
    return new AdsApiFactory(clientProvider);
  }

  public static AdsApi provideAdsApi(ApiClient client) {
    // checkNotNullFromProvides throws if the module returns null, so no caller ever receives a
    // null AdsApi.
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideAdsApi(client));
  }
}
