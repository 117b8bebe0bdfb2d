/*
 * Creates ApiClientImpl instances for Dagger. Each wraps the Retrofit object pulled from the
 * injected provider when get() is called.
 */
package com.brivobex.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiClientImpl_Factory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiClientImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiClientImpl get() {
    // The provider is read per call, so no Retrofit is fetched until an ApiClientImpl is actually
    // requested.
    return newInstance(retrofitProvider.get());
  }

  /**
   * Returns a new factory on every call, since each one keeps its own provider.
   */
  public static ApiClientImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ApiClientImpl_Factory(retrofitProvider);
  }

  public static ApiClientImpl newInstance(Retrofit retrofit) {
    return new ApiClientImpl(retrofit);
  }
}
