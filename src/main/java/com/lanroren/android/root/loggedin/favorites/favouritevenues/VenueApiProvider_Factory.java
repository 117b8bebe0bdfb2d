/*
 * Supplies a VenueApi by passing the ApiClient from its provider to
 * FavouriteVenuesModule.venueApi, with a null check on the result. get builds a fresh API on each
 * call. The component caches it with DoubleCheck, so the client is read once per component.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.venue.VenueApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VenueApiProvider_Factory implements Factory<VenueApi> {
  private final Provider<ApiClient> apiClientProvider;

  public VenueApiProvider_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public VenueApi get() {
    return provideVenueApi(apiClientProvider.get());
  }

  public static VenueApiProvider_Factory create(Provider<ApiClient> apiClientProvider) {
    return new VenueApiProvider_Factory(apiClientProvider);
  }

  public static VenueApi provideVenueApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(FavouriteVenuesFeature.FavouriteVenuesModule.venueApi(apiClient));
  }
}
