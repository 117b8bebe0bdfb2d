/*
 * Produces OrderPartyRemoteSourceImpl instances for Dagger, wrapping one OrderPartyApi that is
 * fetched from its provider only when get() is called, not at construction.
 */
package com.brivobex.remote.orderparty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPartyRemoteSourceImpl_Factory implements Factory<OrderPartyRemoteSourceImpl> {
  private final Provider<OrderPartyApi> orderPartyApiProvider;

  public OrderPartyRemoteSourceImpl_Factory(Provider<OrderPartyApi> orderPartyApiProvider) {
    this.orderPartyApiProvider = orderPartyApiProvider;
  }

  @Override
  public OrderPartyRemoteSourceImpl get() {
    return newInstance(orderPartyApiProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a factory that keeps the given
   * provider for later get() calls.
   */
  public static OrderPartyRemoteSourceImpl_Factory create(
      Provider<OrderPartyApi> orderPartyApiProvider) {
    return new OrderPartyRemoteSourceImpl_Factory(orderPartyApiProvider);
  }

  public static OrderPartyRemoteSourceImpl newInstance(OrderPartyApi orderPartyApi) {
    return new OrderPartyRemoteSourceImpl(orderPartyApi);
  }
}
