/*
 * Produces a VenueApi from an ApiClient through
 * OrderStatusViewBuilder.OrderStatusModule.Companion. Each get calls the module again; the order
 * status component memoizes the result.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus;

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

    public static VenueApiFactory create(Provider<ApiClient> apiClientProvider) {
        return new VenueApiFactory(apiClientProvider);
    }

    public static VenueApi provideVenueApi(ApiClient apiClient) {
        // A null VenueApi from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(OrderStatusViewBuilder.OrderStatusModule.Companion.provideVenueApi(apiClient));
    }

    @Override
    public VenueApi get() {
        return provideVenueApi(apiClientProvider.get());
    }
}
