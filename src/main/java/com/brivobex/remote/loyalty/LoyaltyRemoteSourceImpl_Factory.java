/*
 * Supplies LoyaltyRemoteSourceImpl instances to Dagger: get() fetches a LoyaltyApi from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.brivobex.remote.loyalty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyRemoteSourceImpl_Factory implements Factory<LoyaltyRemoteSourceImpl> {
  private final Provider<LoyaltyApi> apiProvider;

  public LoyaltyRemoteSourceImpl_Factory(Provider<LoyaltyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoyaltyRemoteSourceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static LoyaltyRemoteSourceImpl_Factory create(Provider<LoyaltyApi> apiProvider) {
    return new LoyaltyRemoteSourceImpl_Factory(apiProvider);
  }

  /**
   * Lets a caller that already holds a LoyaltyApi build the source without any provider.
   */
  public static LoyaltyRemoteSourceImpl newInstance(LoyaltyApi loyaltyApi) {
    return new LoyaltyRemoteSourceImpl(loyaltyApi);
  }
}
