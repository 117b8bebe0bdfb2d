/*
 * Factory that turns an ApiClient into a MenuApi through
 * VenuesBuilder.VenuesProviders.provideMenuApi and rejects a null result.
 */
package com.lanroren.android.root.loggedin.home.venues;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.menu.MenuApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuApiFactory implements Factory<MenuApi> {
  private final Provider<ApiClient> provider;

  public MenuApiFactory(Provider<ApiClient> provider) {
    this.provider = provider;
  }

  @Override
  public MenuApi get() {
    // Each call fetches the ApiClient from the provider and invokes the module method again; this
    // class caches nothing.
    return provideMenuApi(provider.get());
  }

  public static MenuApiFactory create(Provider<ApiClient> provider) {
    return new MenuApiFactory(provider);
  }

  public static MenuApi provideMenuApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(
        VenuesBuilder.VenuesProviders.provideMenuApi(apiClient));
  }
}
