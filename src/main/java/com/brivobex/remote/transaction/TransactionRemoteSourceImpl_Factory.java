/*
 * Creates TransactionRemoteSourceImpl instances for Dagger from a TransactionApi, read from the
 * stored provider each time get() runs and handed to newInstance.
 */
package com.brivobex.remote.transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionRemoteSourceImpl_Factory implements Factory<TransactionRemoteSourceImpl> {
  private final Provider<TransactionApi> apiProvider;

  public TransactionRemoteSourceImpl_Factory(Provider<TransactionApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TransactionRemoteSourceImpl get() {
    // A new source is built per call; whether the TransactionApi is reused depends on the
    // provider.
    return newInstance(apiProvider.get());
  }

  public static TransactionRemoteSourceImpl_Factory create(
      Provider<TransactionApi> apiProvider) {
    return new TransactionRemoteSourceImpl_Factory(apiProvider);
  }

  public static TransactionRemoteSourceImpl newInstance(TransactionApi transactionApi) {
    return new TransactionRemoteSourceImpl(transactionApi);
  }
}
