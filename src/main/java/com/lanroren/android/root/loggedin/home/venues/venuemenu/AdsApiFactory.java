/*
 * Turns an ApiClient into an AdsApi through the module's static adsApi method. get pulls the
 * client from the stored provider and passes it to provideAdsApi, which throws
 * NullPointerException if adsApi returns null.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.ads.AdsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AdsApiFactory implements Factory<AdsApi> {
    private final Provider<ApiClient> apiClientProvider;

    public AdsApiFactory(Provider<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public AdsApi get() {
        // The client is requested on each get rather than when the factory is built, so the
        // provider only has to be ready by the first get.
        return provideAdsApi(apiClientProvider.get());
    }

    public static AdsApiFactory create(Provider<ApiClient> apiClientProvider) {
        return new AdsApiFactory(apiClientProvider);
    }

    public static AdsApi provideAdsApi(ApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(VenueMenuBuilder.VenueMenuModule.adsApi(apiClient));
    }
}
