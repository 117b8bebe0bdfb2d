package com.lanroren.android.root.loggedin.home.landingpage;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.carousel.CarouselApi;

import javax.inject.Provider;

/**
 * get() reads the ApiClient from its provider on every call and builds the CarouselApi through
 * LandingPageModule.
 */
public final class CarouselApiFactory implements V6.b_2 {
  private final Provider<ApiClient> clientProvider;

  public CarouselApiFactory(Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CarouselApi get() {
    return provideCarouselApi(clientProvider.get());
  }

  public static CarouselApi provideCarouselApi(ApiClient client) {
    return (CarouselApi) V6.d_2.e(LandingPageBuilder.LandingPageModule.provideCarouselApi(client));
  }

  public static CarouselApiFactory create(Provider<ApiClient> clientProvider) {
    return new CarouselApiFactory(clientProvider);
  }
}
