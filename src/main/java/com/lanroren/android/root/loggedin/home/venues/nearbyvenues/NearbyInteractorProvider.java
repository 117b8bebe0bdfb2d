/*
 * Factory for the nearby venues screen's EmptyPresenter, obtained from
 * NearbyVenuesBuilder.NearbyVenuesModule.presenter() and checked for null.
 */
package com.lanroren.android.root.loggedin.home.venues.nearbyvenues;

import com.uber.rib.core.EmptyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for EmptyPresenter; a single shared instance serves all callers.
 */
public final class NearbyInteractorProvider implements Factory<EmptyPresenter> {
  @Override
  public EmptyPresenter get() {
    // Each get calls the module method again; reuse within a component comes from the DoubleCheck
    // wrapper in NearbyVenuesComponentFactory.
    return provideInteractor();
  }

  public static NearbyInteractorProvider create() {
    return InstanceHolder.instance();
  }

  public static EmptyPresenter provideInteractor() {
    return Preconditions.checkNotNullFromProvides(NearbyVenuesBuilder.NearbyVenuesModule.presenter());
  }

  /**
   * Holder class: the JVM creates INSTANCE only when instance() is first called, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final NearbyInteractorProvider INSTANCE = new NearbyInteractorProvider();

    static NearbyInteractorProvider instance() {
      return INSTANCE;
    }
  }
}
