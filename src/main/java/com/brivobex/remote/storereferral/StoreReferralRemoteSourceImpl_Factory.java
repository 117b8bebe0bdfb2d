/*
 * Supplies StoreReferralRemoteSourceImpl to Dagger, building each instance around a
 * StoreReferralApi that the stored provider returns when get() is called.
 */
package com.brivobex.remote.storereferral;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreReferralRemoteSourceImpl_Factory implements Factory<StoreReferralRemoteSourceImpl> {
  private final Provider<StoreReferralApi> storeReferralApiProvider;

  /**
   * Only keeps the provider; no StoreReferralApi is requested until get(), so a null provider goes
   * unnoticed until then.
   */
  public StoreReferralRemoteSourceImpl_Factory(Provider<StoreReferralApi> storeReferralApiProvider) {
    this.storeReferralApiProvider = storeReferralApiProvider;
  }

  @Override
  public StoreReferralRemoteSourceImpl get() {
    return newInstance(storeReferralApiProvider.get());
  }

  public static StoreReferralRemoteSourceImpl_Factory create(
      Provider<StoreReferralApi> storeReferralApiProvider) {
    return new StoreReferralRemoteSourceImpl_Factory(storeReferralApiProvider);
  }

  public static StoreReferralRemoteSourceImpl newInstance(StoreReferralApi storeReferralApi) {
    return new StoreReferralRemoteSourceImpl(storeReferralApi);
  }
}
