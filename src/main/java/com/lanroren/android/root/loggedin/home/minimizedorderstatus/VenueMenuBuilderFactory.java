/*
 * Dagger factory that turns an interactor provider into a VenueMenuListener through
 * MinimizedOrderStatusModule.provideVenueMenuListener.
 */
package com.lanroren.android.root.loggedin.home.minimizedorderstatus;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VenueMenuBuilderFactory implements Factory {
  private final Provider interactorProvider;

  public VenueMenuBuilderFactory(Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VenueMenuFragment.VenueMenuListener get() {
    // Nothing is cached here: each get() asks the module again, and only the component's
    // DoubleCheck keeps a single listener.
    return c((MinimizedOrderStatusInteractor) interactorProvider.get());
  }

  public static VenueMenuBuilderFactory a(Provider interactorProvider) {
    return new VenueMenuBuilderFactory(interactorProvider);
  }

  public static VenueMenuFragment.VenueMenuListener c(MinimizedOrderStatusInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MinimizedOrderStatusBuilder.MinimizedOrderStatusModule.provideVenueMenuListener(interactor));
  }
}
