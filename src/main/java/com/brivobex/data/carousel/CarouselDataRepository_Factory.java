/*
 * Dagger factory for the carousel repository. create wraps a remote-source provider, and get reads
 * it and calls newInstance. A component that already holds a remote source can call newInstance
 * directly and skip the factory.
 */
package com.brivobex.data.carousel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CarouselDataRepository on every get from what the providers hand back at that moment.
 */
public final class CarouselDataRepository_Factory implements Factory {
  private final Provider<CarouselRemoteSource> remoteProvider;

  public CarouselDataRepository_Factory(Provider<CarouselRemoteSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CarouselDataRepository get() {
    return newInstance(remoteProvider.get());
  }

  public static CarouselDataRepository_Factory create(Provider<CarouselRemoteSource> remoteProvider) {
    return new CarouselDataRepository_Factory(remoteProvider);
  }

  public static CarouselDataRepository newInstance(CarouselRemoteSource remote) {
    return new CarouselDataRepository(remote);
  }
}
