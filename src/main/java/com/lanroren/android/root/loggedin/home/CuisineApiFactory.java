/*
 * Supplies a CuisineApi for the home graph by passing an ApiClient to
 * HomeModule.provideCuisineApi. get() reads the client provider on every call and forwards the
 * client to the static provideCuisineApi.
 */
package com.lanroren.android.root.loggedin.home;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.cuisine.CuisineApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CuisineApiFactory implements Factory<CuisineApi> {
  private final Provider<ApiClient> clientProvider;

  public CuisineApiFactory(Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CuisineApi get() {
    return provideCuisineApi(clientProvider.get());
  }

  public static CuisineApiFactory create(Provider<ApiClient> clientProvider) {
    return new CuisineApiFactory(clientProvider);
  }

  public static CuisineApi provideCuisineApi(ApiClient client) {
    // Throws if the module method returns null, so a missing API fails here rather than later
    // inside the remote source.
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideCuisineApi(client));
  }
}
