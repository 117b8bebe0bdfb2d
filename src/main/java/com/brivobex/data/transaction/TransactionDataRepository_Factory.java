/*
 * Supplies TransactionDataRepository objects through Dagger's Factory interface: get resolves the
 * stored remote-source provider, and newInstance passes the result to the repository constructor.
 */
package com.brivobex.data.transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionDataRepository_Factory implements Factory {
  private final Provider<TransactionRemoteSource> remoteProvider;

  public TransactionDataRepository_Factory(Provider<TransactionRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public TransactionDataRepository get() {
    // Nothing is cached, so every call constructs a fresh repository around whatever source the
    // provider returns.
    return newInstance(remoteProvider.get());
  }

  public static TransactionDataRepository_Factory create(
      Provider<TransactionRemoteSource> remoteProvider) {
    return new TransactionDataRepository_Factory(remoteProvider);
  }

  public static TransactionDataRepository newInstance(TransactionRemoteSource remote) {
    return new TransactionDataRepository(remote);
  }
}
