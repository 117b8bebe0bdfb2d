/*
 * Provides TrendRemoteSourceImpl objects for Dagger, each constructed around a TrendApi obtained
 * from the stored provider at get() time rather than when the factory is built.
 */
package com.brivobex.remote.trend;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendRemoteSourceImpl_Factory implements Factory<TrendRemoteSourceImpl> {
  private final Provider<TrendApi> trendApiProvider;

  public TrendRemoteSourceImpl_Factory(Provider<TrendApi> trendApiProvider) {
    this.trendApiProvider = trendApiProvider;
  }

  @Override
  public TrendRemoteSourceImpl get() {
    return newInstance(trendApiProvider.get());
  }

  public static TrendRemoteSourceImpl_Factory create(Provider<TrendApi> trendApiProvider) {
    return new TrendRemoteSourceImpl_Factory(trendApiProvider);
  }

  /**
   * Direct constructor path for callers that already hold a TrendApi.
   */
  public static TrendRemoteSourceImpl newInstance(TrendApi trendApi) {
    return new TrendRemoteSourceImpl(trendApi);
  }
}
