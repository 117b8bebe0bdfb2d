/*
 * Builds ConfigRemoteSourceImpl objects for Dagger from two injected providers. On each get(), it
 * reads a ConfigApi and a VersionProvider and passes both to the constructor through
 * newInstance().
 */
package com.brivobex.remote.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRemoteSourceImpl_Factory implements Factory {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<VersionProvider> versionProvider;

  public ConfigRemoteSourceImpl_Factory(Provider<ConfigApi> configApiProvider,
      Provider<VersionProvider> versionProvider) {
    this.configApiProvider = configApiProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public ConfigRemoteSourceImpl get() {
    // Reads the ConfigApi provider first, then the version provider, on every call. The argument
    // order must match newInstance() and the constructor, so swapping the providers would not
    // compile.
    return newInstance(configApiProvider.get(), versionProvider.get());
  }

  /**
   * Returns a new factory each time, since each one stores its own pair of providers.
   */
  public static ConfigRemoteSourceImpl_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<VersionProvider> versionProvider) {
    return new ConfigRemoteSourceImpl_Factory(configApiProvider, versionProvider);
  }

  /**
   * Builds a source directly from a ConfigApi and a VersionProvider, with no factory or providers
   * involved.
   */
  public static ConfigRemoteSourceImpl newInstance(ConfigApi configApi,
      VersionProvider versionProvider) {
    return new ConfigRemoteSourceImpl(configApi, versionProvider);
  }
}
