/*
 * Supplies the carousel API to the dependency graph: get() takes an ApiClient from the injected
 * provider and passes it to CarouselsModule.provideApi, and throws if that returns null. Nothing
 * is cached here, so each get() builds a new API unless the caller wraps this factory in a
 * memoizing provider.
 */
package com.lanroren.android.root.loggedin.home.carousels;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.carousel.CarouselApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarouselApiFactory implements Factory<CarouselApi> {
  private final Provider<ApiClient> clientProvider;

  public CarouselApiFactory(Provider<ApiClient> provider) {
    this.clientProvider = provider;
  }

  public static CarouselApi provideCarouselApi(ApiClient client) {
    return (CarouselApi) Preconditions.checkNotNullFromProvides(CarouselsScreen.CarouselsModule.provideApi(client));
  }

  public static CarouselApiFactory create(Provider<ApiClient> provider) {
    return new CarouselApiFactory(provider);
  }

  @Override // javax.inject.Provider
  public CarouselApi get() {
    return provideCarouselApi(this.clientProvider.get());
  }
}
