/*
 * Supplies StoreReferralDataRepository objects for Dagger. The one remote-source provider is
 * stored at construction and resolved each time get runs, and newInstance wraps the result in a
 * new repository.
 */
package com.brivobex.data.storereferral;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreReferralDataRepository_Factory
    implements Factory {
  private final Provider<StoreReferralRemoteSource> remoteProvider;

  public StoreReferralDataRepository_Factory(
      Provider<StoreReferralRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public StoreReferralDataRepository get() {
    return newInstance(remoteProvider.get());
  }

  /**
   * Static entry point that only wraps the provider in a new factory; no source is resolved until
   * get is called.
   */
  public static StoreReferralDataRepository_Factory create(
      Provider<StoreReferralRemoteSource> remoteProvider) {
    return new StoreReferralDataRepository_Factory(remoteProvider);
  }

  public static StoreReferralDataRepository newInstance(StoreReferralRemoteSource remote) {
    return new StoreReferralDataRepository(remote);
  }
}
