/*
 * Factory that obtains a VenueApi from an ApiClient via
 * VenuesBuilder.VenuesProviders.provideVenueApi and refuses a null return.
 */
package com.lanroren.android.root.loggedin.home.venues;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.venue.VenueApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueApiFactory implements Factory<VenueApi> {
  private final Provider<ApiClient> provider;

  public VenueApiFactory(Provider<ApiClient> provider) {
    this.provider = provider;
  }

  @Override
  public VenueApi get() {
    // Nothing is cached: each get pulls the ApiClient from the provider and builds again through
    // the module method.
    return provideVenueApi(provider.get());
  }

  public static VenueApiFactory create(Provider<ApiClient> provider) {
    return new VenueApiFactory(provider);
  }

  public static VenueApi provideVenueApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(
        VenuesBuilder.VenuesProviders.provideVenueApi(apiClient));
  }
}
