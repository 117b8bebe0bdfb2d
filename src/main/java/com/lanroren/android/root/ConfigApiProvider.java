/*
 * Dagger factory that turns an ApiClient into a ConfigApi by calling
 * RootComponent.RootModule.provideConfigApi. get() reads a client from the injected provider on
 * every call and passes it through. Any caching of the result is done by the component that wraps
 * this factory.
 */
package com.lanroren.android.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.config.ConfigApi;

import javax.inject.Provider;

public final class ConfigApiProvider implements Factory<ConfigApi> {
  private final Provider<ApiClient> apiClientProvider;

  public ConfigApiProvider(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static ConfigApi provideConfigApi(ApiClient apiClient) {
    // A null result from the module method raises NullPointerException here and never reaches the
    // caller.
    return (ConfigApi) Preconditions.checkNotNullFromProvides(RootComponent.RootModule.provideConfigApi(apiClient));
  }

  public static ConfigApiProvider create(Provider<ApiClient> apiClientProvider) {
    return new ConfigApiProvider(apiClientProvider);
  }

  @Override
  public ConfigApi get() {
    return provideConfigApi(apiClientProvider.get());
  }
}
