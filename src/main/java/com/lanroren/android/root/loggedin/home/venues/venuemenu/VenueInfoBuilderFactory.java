/*
 * Produces a VenueInfoInteractor.Listener from a VenueMenuFragment. get takes the fragment from
 * the stored provider and passes it to the module's static venueInfoListener, throwing
 * NullPointerException on a null result. In the component it is memoised, so getVenueInfoBuilder
 * returns the listener built on first use.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class VenueInfoBuilderFactory implements Factory<VenueInfoInteractor.Listener> {
    private final Provider<VenueMenuFragment> fragmentProvider;

    public VenueInfoBuilderFactory(Provider<VenueMenuFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public VenueInfoInteractor.Listener get() {
        return provideVenueInfoBuilder(fragmentProvider.get());
    }

    public static VenueInfoBuilderFactory create(Provider<VenueMenuFragment> fragmentProvider) {
        return new VenueInfoBuilderFactory(fragmentProvider);
    }

    public static VenueInfoInteractor.Listener provideVenueInfoBuilder(VenueMenuFragment fragment) {
        return Preconditions.checkNotNullFromProvides(VenueMenuBuilder.VenueMenuModule.venueInfoListener(fragment));
    }
}
