/*
 * Assembles OrderRemoteSourceImpl for Dagger from three dependencies, an OrderApi, a Gson and a
 * PushTokenProvider, each read from its provider when get() runs and passed on through
 * newInstance.
 */
package com.brivobex.remote.order;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.brivobex.remote.PushTokenProvider;

import javax.inject.Provider;

public final class OrderRemoteSourceImpl_Factory implements Factory<OrderRemoteSourceImpl> {
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Holds a provider of PushTokenProvider, not a token itself; the whole token source is passed to
   * the order source.
   */
  private final Provider<PushTokenProvider> pushTokenProvider;

  public OrderRemoteSourceImpl_Factory(Provider<OrderApi> orderApiProvider,
      Provider<Gson> gsonProvider,
      Provider<PushTokenProvider> pushTokenProvider) {
    this.orderApiProvider = orderApiProvider;
    this.gsonProvider = gsonProvider;
    this.pushTokenProvider = pushTokenProvider;
  }

  @Override
  public OrderRemoteSourceImpl get() {
    // Argument order must match the OrderRemoteSourceImpl constructor: the api, then Gson, then
    // the push token source.
    return newInstance(orderApiProvider.get(), gsonProvider.get(), pushTokenProvider.get());
  }

  public static OrderRemoteSourceImpl_Factory create(Provider<OrderApi> orderApiProvider,
      Provider<Gson> gsonProvider,
      Provider<PushTokenProvider> pushTokenProvider) {
    return new OrderRemoteSourceImpl_Factory(orderApiProvider, gsonProvider, pushTokenProvider);
  }

  public static OrderRemoteSourceImpl newInstance(OrderApi orderApi,
      Gson gson, PushTokenProvider pushTokenProvider) {
    return new OrderRemoteSourceImpl(orderApi, gson, pushTokenProvider);
  }
}
