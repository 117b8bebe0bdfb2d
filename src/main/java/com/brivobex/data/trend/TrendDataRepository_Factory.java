/*
 * Supplies TrendDataRepository objects for Dagger from a single TrendRemoteSource provider, which
 * get resolves on every call before handing it to newInstance.
 */
package com.brivobex.data.trend;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendDataRepository_Factory implements Factory {
  private final Provider<TrendRemoteSource> trendRemoteSourceProvider;

  public TrendDataRepository_Factory(
      Provider<TrendRemoteSource> trendRemoteSourceProvider) {
    this.trendRemoteSourceProvider = trendRemoteSourceProvider;
  }

  @Override
  public TrendDataRepository get() {
    return newInstance(trendRemoteSourceProvider.get());
  }

  public static TrendDataRepository_Factory create(
      Provider<TrendRemoteSource> trendRemoteSourceProvider) {
    return new TrendDataRepository_Factory(trendRemoteSourceProvider);
  }

  /**
   * get uses this static path, and callers that already hold a remote source can use it too; it
   * only calls the constructor.
   */
  public static TrendDataRepository newInstance(TrendRemoteSource remoteSource) {
    return new TrendDataRepository(remoteSource);
  }
}
