/*
 * Builds PaymentsDataRepository objects for Dagger. Providers for the remote and local payment
 * sources are held from construction, and each get call resolves them and passes the results to
 * newInstance, which invokes the repository constructor.
 */
package com.brivobex.data.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsDataRepository_Factory implements Factory {
  private final Provider<PaymentsRemoteSource> remoteSourceProvider;

  private final Provider<PaymentsLocalSource> localSourceProvider;

  public PaymentsDataRepository_Factory(Provider<PaymentsRemoteSource> remoteSourceProvider,
      Provider<PaymentsLocalSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public PaymentsDataRepository get() {
    // Remote is resolved before local, the order the constructor expects; nothing is cached, so
    // two calls give two repositories.
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }

  public static PaymentsDataRepository_Factory create(
      Provider<PaymentsRemoteSource> remoteSourceProvider,
      Provider<PaymentsLocalSource> localSourceProvider) {
    return new PaymentsDataRepository_Factory(remoteSourceProvider, localSourceProvider);
  }

  public static PaymentsDataRepository newInstance(PaymentsRemoteSource remoteSource,
      PaymentsLocalSource localSource) {
    return new PaymentsDataRepository(remoteSource, localSource);
  }
}
