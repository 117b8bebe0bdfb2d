/*
 * Supplies a MenuApi that the recommendation module builds from an ApiClient. get() takes a fresh
 * ApiClient from the provider on every call, and the module's result must not be null.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.menu.MenuApi;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuApiFactory implements Factory {
  private final Provider<ApiClient> apiClientProvider;

  public MenuApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MenuApi get() {
    return proxyProvideMenuApi(apiClientProvider.get());
  }

  /**
   * Returns a new factory on each call. Caching is left to the caller.
   */
  public static MenuApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new MenuApiFactory(apiClientProvider);
  }

  public static MenuApi proxyProvideMenuApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(RecommendationComponent.RecommendationModule.provideMenuApi(apiClient));
  }
}
