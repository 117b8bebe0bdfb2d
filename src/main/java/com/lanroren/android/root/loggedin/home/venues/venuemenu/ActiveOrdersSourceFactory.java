/*
 * Supplies a BillingClient by calling VenueMenuProviders.provideBillingClient, and a null result
 * raises NullPointerException. Both get and the static provideBillingClient make the same call,
 * and create always hands out one shared factory.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import menu.BillingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ActiveOrdersSourceFactory implements Factory<BillingClient> {
  @Override
  public BillingClient get() {
    return Preconditions.checkNotNullFromProvides(VenueMenuBuilder.VenueMenuProviders.provideBillingClient());
  }

  public static ActiveOrdersSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingClient provideBillingClient() {
    return Preconditions.checkNotNullFromProvides(VenueMenuBuilder.VenueMenuProviders.provideBillingClient());
  }

  // The JVM initialises this holder only on the first create call, so the single instance is built
  // lazily and exactly once.
  private static final class InstanceHolder {
    private static final ActiveOrdersSourceFactory INSTANCE = new ActiveOrdersSourceFactory();
  }
}
