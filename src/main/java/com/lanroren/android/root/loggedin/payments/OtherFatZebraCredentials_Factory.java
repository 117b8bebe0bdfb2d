/*
 * Supplies a second FatZebraCredentials value from
 * PaymentsBuilder.PaymentsModule.provideFatZebraFdiCredentials and throws NullPointerException if
 * the module returns null. Both credentials factories produce the same type, so PaymentsComponent
 * tells them apart only by argument position.
 */
package com.lanroren.android.root.loggedin.payments;

import com.brivobex.remote.payments.FatZebraCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherFatZebraCredentials_Factory implements Factory<FatZebraCredentials> {

  @Override
  public FatZebraCredentials get() {
    return provideOtherFatZebraCredentials();
  }

  public static OtherFatZebraCredentials_Factory create() {
    // Returns one shared factory, created lazily when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static FatZebraCredentials provideOtherFatZebraCredentials() {
    return Preconditions.checkNotNullFromProvides(
        PaymentsBuilder.PaymentsModule.provideFatZebraFdiCredentials());
  }

  private static final class InstanceHolder {
    private static final OtherFatZebraCredentials_Factory INSTANCE = new OtherFatZebraCredentials_Factory();
  }
}
