/*
 * Builds PushTokenInterceptor objects for Dagger. Each interceptor receives the PushTokenProvider
 * that the injected provider returns when get() runs.
 */
package com.brivobex.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenInterceptor_Factory implements Factory {
  private final Provider<PushTokenProvider> pushTokenProvider;

  public PushTokenInterceptor_Factory(Provider<PushTokenProvider> pushTokenProvider) {
    this.pushTokenProvider = pushTokenProvider;
  }

  @Override
  public PushTokenInterceptor get() {
    // The provider is resolved on every get(), so each interceptor receives whatever
    // PushTokenProvider the provider yields at that time.
    return newInstance(pushTokenProvider.get());
  }

  /**
   * A fresh factory is made per call, because the provider it wraps is per-factory state.
   */
  public static PushTokenInterceptor_Factory create(
      Provider<PushTokenProvider> pushTokenProvider) {
    return new PushTokenInterceptor_Factory(pushTokenProvider);
  }

  public static PushTokenInterceptor newInstance(PushTokenProvider pushTokenProvider) {
    return new PushTokenInterceptor(pushTokenProvider);
  }
}
