/*
 * Turns an ApiClient into a VenueApi through the module's static venueApi method. get pulls the
 * client from the stored provider at call time, and provideVenueApi throws NullPointerException if
 * venueApi returns null. The component memoises it, feeding one VenueApi to the venue remote
 * source.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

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
        return Preconditions.checkNotNullFromProvides(VenueMenuBuilder.VenueMenuModule.venueApi(apiClient));
    }
}
