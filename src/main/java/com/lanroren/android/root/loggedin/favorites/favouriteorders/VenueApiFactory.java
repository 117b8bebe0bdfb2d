/*
 * Makes a VenueApi from the ApiClient provider via FavouriteOrdersBuilder.Module.provideVenueApi.
 * The client is read on each get, and a null result throws NullPointerException. The component
 * wraps this factory in a caching provider.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.venue.VenueApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenueApiFactory implements Factory<VenueApi> {
  private final Provider<ApiClient> apiClientProvider;

  public VenueApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public VenueApi get() {
    return provideVenueApi(apiClientProvider.get());
  }

  public static VenueApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new VenueApiFactory(apiClientProvider);
  }

  public static VenueApi provideVenueApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(FavouriteOrdersBuilder.Module.provideVenueApi(apiClient));
  }
}
