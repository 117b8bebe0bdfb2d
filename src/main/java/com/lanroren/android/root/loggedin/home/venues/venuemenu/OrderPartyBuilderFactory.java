/*
 * Produces an OrderPartyInteractor.Listener from a VenueMenuFragment. get reads the fragment from
 * the stored provider and hands it to the module's static orderPartyListener, and a null result
 * throws NullPointerException. The component memoises this factory, so getListener returns the
 * listener from the first get every time.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty.OrderPartyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OrderPartyBuilderFactory implements Factory<OrderPartyInteractor.Listener> {
    private final Provider<VenueMenuFragment> fragmentProvider;

    public OrderPartyBuilderFactory(Provider<VenueMenuFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public OrderPartyInteractor.Listener get() {
        // The fragment is read at get time, so the provider only needs to be able to supply it by
        // then.
        return provideOrderPartyBuilder(fragmentProvider.get());
    }

    public static OrderPartyBuilderFactory create(Provider<VenueMenuFragment> fragmentProvider) {
        return new OrderPartyBuilderFactory(fragmentProvider);
    }

    public static OrderPartyInteractor.Listener provideOrderPartyBuilder(VenueMenuFragment fragment) {
        return Preconditions.checkNotNullFromProvides(VenueMenuBuilder.VenueMenuModule.orderPartyListener(fragment));
    }
}
