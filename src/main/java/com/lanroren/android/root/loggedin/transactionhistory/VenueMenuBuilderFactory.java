/*
 * Produces the venue menu listener by passing the fragment to the module's provideVenueMenuEvents.
 * The provider is read only on get, and each get calls the module again, so the component keeps a
 * single listener by wrapping this factory in DoubleCheck.
 */
package com.lanroren.android.root.loggedin.transactionhistory;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenueMenuBuilderFactory implements Factory<VenueMenuFragment.VenueMenuListener> {
    private final Provider<TransactionHistoryFragment> fragmentProvider;

    public VenueMenuBuilderFactory(Provider<TransactionHistoryFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public VenueMenuFragment.VenueMenuListener get() {
        return newInstance(fragmentProvider.get());
    }

    public static VenueMenuBuilderFactory create(Provider<TransactionHistoryFragment> fragmentProvider) {
        return new VenueMenuBuilderFactory(fragmentProvider);
    }

    /**
     * A null returned by the module is rejected with a NullPointerException, so callers never
     * receive a null listener.
     */
    public static VenueMenuFragment.VenueMenuListener newInstance(TransactionHistoryFragment fragment) {
        return Preconditions.checkNotNullFromProvides(TransactionHistoryBuilder.TransactionHistoryModule.provideVenueMenuEvents(fragment));
    }
}
