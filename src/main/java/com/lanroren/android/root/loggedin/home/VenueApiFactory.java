/*
 * Supplies a VenueApi for the home graph by passing an ApiClient to HomeModule.provideVenueApi.
 * get() reads the client provider on every call and hands the client to the static
 * provideVenueApi.
 */
package com.lanroren.android.root.loggedin.home;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.venue.VenueApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VenueApiFactory implements Factory<VenueApi> {
  private final Provider<ApiClient> clientProvider;

  public VenueApiFactory(Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public VenueApi get() {
    return provideVenueApi(clientProvider.get());
  }

  public static VenueApiFactory create(Provider<ApiClient> clientProvider) {
    return new VenueApiFactory(clientProvider);
  }

  public static VenueApi provideVenueApi(ApiClient client) {
    // Throws if the module method returns null, so the venue remote source never receives a null
    // API.
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideVenueApi(client));
  }
}
