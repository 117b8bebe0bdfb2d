/*
 * Dagger factory that turns the ApiClient from its provider into a VenueApi through the search
 * module. get() reads the provider on every call and caches nothing itself; the component wraps
 * this factory in DoubleCheck to keep one VenueApi. A null from the module method throws
 * NullPointerException via checkNotNullFromProvides.
 */
package com.lanroren.android.root.loggedin.home.search;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.venue.VenueApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideVenueApiFactory implements Factory<VenueApi> {
  private final Provider apiClientProvider;

  public SearchModule_ProvideVenueApiFactory(Provider apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static SearchModule_ProvideVenueApiFactory create(Provider apiClientProvider) {
    return new SearchModule_ProvideVenueApiFactory(apiClientProvider);
  }

  public static VenueApi provideVenueApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(SearchViewBuilder.SearchModule.provideVenueApi(apiClient));
  }

  @Override
  public VenueApi get() {
    return provideVenueApi((ApiClient) apiClientProvider.get());
  }
}
