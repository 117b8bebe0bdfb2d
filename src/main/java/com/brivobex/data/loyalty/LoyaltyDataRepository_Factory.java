/*
 * Builds LoyaltyDataRepository objects for dependency injection: get pulls a LoyaltyRemoteSource
 * from the stored provider and hands it to newInstance, which calls the repository constructor.
 */
package com.brivobex.data.loyalty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyDataRepository_Factory implements Factory {
  private final Provider<LoyaltyRemoteSource> remoteProvider;

  public LoyaltyDataRepository_Factory(Provider<LoyaltyRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public LoyaltyDataRepository get() {
    // Each call builds a new repository, because no instance is cached here.
    return newInstance(remoteProvider.get());
  }

  public static LoyaltyDataRepository_Factory create(
      Provider<LoyaltyRemoteSource> remoteProvider) {
    return new LoyaltyDataRepository_Factory(remoteProvider);
  }

  public static LoyaltyDataRepository newInstance(LoyaltyRemoteSource remote) {
    return new LoyaltyDataRepository(remote);
  }
}
