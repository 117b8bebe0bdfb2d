/*
 * Dagger factory for the venue repository. On each call, get resolves the ApiClient provider and
 * passes the client to the logged-in module's provider method through provideVenueRepository.
 * Callers that already hold a client can call provideVenueRepository directly. Nothing is cached
 * here, so each get returns whatever the module method builds.
 */
package com.lanroren.android.root.loggedin;

import com.brivobex.data.venue.VenueRepository;
import com.brivobex.remote.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the venue repository from the parent's ApiClient; a null result throws.
 */
public final class VenueRepositoryFactory implements Factory<VenueRepository> {
    private final Provider<ApiClient> provider;

    public VenueRepositoryFactory(Provider<ApiClient> provider) {
        this.provider = provider;
    }

    public static VenueRepositoryFactory create(Provider<ApiClient> provider) {
        return new VenueRepositoryFactory(provider);
    }

    public static VenueRepository provideVenueRepository(ApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideVenueRepository(apiClient));
    }

    @Override // javax.inject.Provider
    public VenueRepository get() {
        return provideVenueRepository(provider.get());
    }
}
