/*
 * Supplies a VenueApi to the injection graph. On each get() it takes an ApiClient from its
 * provider and passes it to ReviewOrderBuilder.ReviewOrderModule.provideVenueApi, caching nothing
 * itself.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.venue.VenueApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenueApiFactory implements Factory<VenueApi> {
  private final Provider<ApiClient> clientProvider;

  public VenueApiFactory(Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static VenueApiFactory create(Provider<ApiClient> clientProvider) {
    return new VenueApiFactory(clientProvider);
  }

  public static VenueApi provideVenueApi(ApiClient client) {
    // If the module method returns null, this throws NullPointerException instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(ReviewOrderBuilder.ReviewOrderModule.provideVenueApi(client));
  }

  @Override
  public VenueApi get() {
    return provideVenueApi(clientProvider.get());
  }
}
