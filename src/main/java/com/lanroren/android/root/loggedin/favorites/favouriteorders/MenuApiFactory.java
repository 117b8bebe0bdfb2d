/*
 * Makes a MenuApi from the ApiClient provider via FavouriteOrdersBuilder.Module.provideMenuApi.
 * The client is read on each get, and a null result throws NullPointerException. The component
 * wraps this factory in a caching provider.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.menu.MenuApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuApiFactory implements Factory<MenuApi> {
  private final Provider<ApiClient> apiClientProvider;

  public MenuApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MenuApi get() {
    return provideMenuApi(apiClientProvider.get());
  }

  public static MenuApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new MenuApiFactory(apiClientProvider);
  }

  public static MenuApi provideMenuApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(FavouriteOrdersBuilder.Module.provideMenuApi(apiClient));
  }
}
