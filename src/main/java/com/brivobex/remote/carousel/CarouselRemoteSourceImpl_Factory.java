/*
 * Creates CarouselRemoteSourceImpl instances for Dagger. Each new source wraps the CarouselApi
 * returned by the injected provider when get() is called.
 */
package com.brivobex.remote.carousel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarouselRemoteSourceImpl_Factory implements Factory {
  private final Provider<CarouselApi> apiProvider;

  public CarouselRemoteSourceImpl_Factory(Provider<CarouselApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CarouselRemoteSourceImpl get() {
    // The provider is looked up per call, so the CarouselApi is obtained only when a source is
    // requested.
    return newInstance(apiProvider.get());
  }

  public static CarouselRemoteSourceImpl_Factory create(Provider<CarouselApi> apiProvider) {
    return new CarouselRemoteSourceImpl_Factory(apiProvider);
  }

  /**
   * Lets callers build a source directly from a CarouselApi, without a factory or provider.
   */
  public static CarouselRemoteSourceImpl newInstance(CarouselApi api) {
    return new CarouselRemoteSourceImpl(api);
  }
}
