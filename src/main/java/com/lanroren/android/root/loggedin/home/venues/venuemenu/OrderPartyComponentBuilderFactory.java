/*
 * Produces the OrderInteractor.OrderPartyComponentBuilder for a VenueMenuFragment. get reads the
 * fragment from its provider and passes it to
 * VenueMenuProviders.provideOrderPartyComponentBuilder, rejecting a null result with
 * NullPointerException. Unlike the two listener factories, it calls VenueMenuProviders rather than
 * VenueMenuModule. The component memoises it, so getOrderPartyComponentBuilder keeps returning one
 * builder.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OrderPartyComponentBuilderFactory implements Factory<OrderInteractor.OrderPartyComponentBuilder> {
    private final Provider<VenueMenuFragment> fragmentProvider;

    public OrderPartyComponentBuilderFactory(Provider<VenueMenuFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public OrderInteractor.OrderPartyComponentBuilder get() {
        return provideOrderPartyComponentBuilder(fragmentProvider.get());
    }

    public static OrderPartyComponentBuilderFactory create(Provider<VenueMenuFragment> fragmentProvider) {
        return new OrderPartyComponentBuilderFactory(fragmentProvider);
    }

    public static OrderInteractor.OrderPartyComponentBuilder provideOrderPartyComponentBuilder(VenueMenuFragment fragment) {
        return Preconditions.checkNotNullFromProvides(VenueMenuBuilder.VenueMenuProviders.provideOrderPartyComponentBuilder(fragment));
    }
}
