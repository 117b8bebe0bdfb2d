/*
 * Supplies FatZebraCredentials from PaymentsBuilder.PaymentsModule.provideFatZebraCredentials and
 * throws NullPointerException if the module returns null.
 */
package com.lanroren.android.root.loggedin.payments;

import com.brivobex.remote.payments.FatZebraCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FatZebraCredentials_Factory implements Factory<FatZebraCredentials> {

  @Override
  public FatZebraCredentials get() {
    // Calls the module on every get; caching is left to the caller's DoubleCheck.
    return provideFatZebraCredentials();
  }

  /**
   * The factory has no dependencies, so one shared instance serves all callers; InstanceHolder
   * delays creating it until create() first loads the holder class.
   */
  public static FatZebraCredentials_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FatZebraCredentials provideFatZebraCredentials() {
    return Preconditions.checkNotNullFromProvides(
        PaymentsBuilder.PaymentsModule.provideFatZebraCredentials());
  }

  private static final class InstanceHolder {
    private static final FatZebraCredentials_Factory INSTANCE = new FatZebraCredentials_Factory();
  }
}
