/*
 * Supplies a TrendApi for the home graph by passing an ApiClient to HomeModule.provideTrendApi.
 * get() reads the client provider on every call and hands the client to the static
 * provideTrendApi.
 */
package com.lanroren.android.root.loggedin.home;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.trend.TrendApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrendApiFactory implements Factory<TrendApi> {
  private final Provider<ApiClient> clientProvider;

  public TrendApiFactory(Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TrendApi get() {
    return provideTrendApi(clientProvider.get());
  }

  public static TrendApiFactory create(Provider<ApiClient> clientProvider) {
    return new TrendApiFactory(clientProvider);
  }

  public static TrendApi provideTrendApi(ApiClient client) {
    // Throws if the module method returns null, so the trend remote source never receives a null
    // API.
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideTrendApi(client));
  }
}
