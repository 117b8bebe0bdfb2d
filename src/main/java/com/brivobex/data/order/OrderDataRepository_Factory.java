/*
 * Supplies OrderDataRepository objects through Dagger's Factory interface. create or the
 * constructor stores one provider for the local order source and one for the remote order source,
 * and get resolves both and builds the repository through newInstance.
 */
package com.brivobex.data.order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDataRepository_Factory implements Factory {
  private final Provider<OrderLocalSource> localSourceProvider;

  private final Provider<OrderRemoteSource> remoteSourceProvider;

  public OrderDataRepository_Factory(Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public OrderDataRepository get() {
    return newInstance(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static OrderDataRepository_Factory create(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    return new OrderDataRepository_Factory(localSourceProvider, remoteSourceProvider);
  }

  /**
   * Builds the repository from sources that are already in hand, without going through providers;
   * the arguments go local first, then remote.
   */
  public static OrderDataRepository newInstance(OrderLocalSource localSource,
      OrderRemoteSource remoteSource) {
    return new OrderDataRepository(localSource, remoteSource);
  }
}
