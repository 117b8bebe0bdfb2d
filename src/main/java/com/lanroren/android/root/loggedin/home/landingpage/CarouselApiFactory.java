/*
 * Supplies a CarouselApi to the landing page component by taking an ApiClient from its Provider on
 * each get and passing it to the module's provideCarouselApi.
 */
package com.lanroren.android.root.loggedin.home.landingpage;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.carousel.CarouselApi;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarouselApiFactory implements Factory {
  private final Provider<ApiClient> clientProvider;

  public CarouselApiFactory(Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CarouselApi get() {
    return provideCarouselApi(clientProvider.get());
  }

  public static CarouselApi provideCarouselApi(ApiClient client) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing API fails here rather than later, where it is used.
    return (CarouselApi) Preconditions.checkNotNullFromProvides(LandingPageBuilder.LandingPageModule.provideCarouselApi(client));
  }

  public static CarouselApiFactory create(Provider<ApiClient> clientProvider) {
    return new CarouselApiFactory(clientProvider);
  }
}
