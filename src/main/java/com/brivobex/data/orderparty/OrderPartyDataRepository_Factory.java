/*
 * Supplies OrderPartyDataRepository objects through Dagger's Factory interface, holding one
 * provider for the remote order party source and one for the local one. get resolves both on every
 * call and passes them to newInstance, so each call yields a new repository.
 */
package com.brivobex.data.orderparty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPartyDataRepository_Factory implements Factory {
  private final Provider<OrderPartyRemoteSource> remoteSourceProvider;

  private final Provider<OrderPartyLocalSource> localSourceProvider;

  /**
   * The remote source comes first here, and get, create and newInstance all keep remote before
   * local, which is the order the repository constructor takes.
   */
  public OrderPartyDataRepository_Factory(
      Provider<OrderPartyRemoteSource> remoteSourceProvider,
      Provider<OrderPartyLocalSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public OrderPartyDataRepository get() {
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }

  public static OrderPartyDataRepository_Factory create(
      Provider<OrderPartyRemoteSource> remoteSourceProvider,
      Provider<OrderPartyLocalSource> localSourceProvider) {
    return new OrderPartyDataRepository_Factory(remoteSourceProvider, localSourceProvider);
  }

  public static OrderPartyDataRepository newInstance(OrderPartyRemoteSource remoteSource,
      OrderPartyLocalSource localSource) {
    return new OrderPartyDataRepository(remoteSource, localSource);
  }
}
