/*
 * Dagger factory for the config repository, which takes two sources. get reads the remote provider
 * first and the local one second, in the constructor's parameter order, and passes both to
 * newInstance. Only the two providers are kept between calls, so each get builds a new repository.
 */
package com.brivobex.data.config;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ConfigDataRepository on every get from what the providers hand back at that moment.
 */
public final class ConfigDataRepository_Factory implements Factory {
  private final Provider<ConfigRemoteSource> remoteProvider;

  private final Provider<ConfigLocalSource> localProvider;

  public ConfigDataRepository_Factory(Provider<ConfigRemoteSource> remoteProvider, Provider<ConfigLocalSource> localProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
  }

  @Override
  public ConfigDataRepository get() {
    return newInstance(remoteProvider.get(), localProvider.get());
  }

  public static ConfigDataRepository_Factory create(Provider<ConfigRemoteSource> remoteProvider, Provider<ConfigLocalSource> localProvider) {
    return new ConfigDataRepository_Factory(remoteProvider, localProvider);
  }

  public static ConfigDataRepository newInstance(ConfigRemoteSource remote, ConfigLocalSource local) {
    return new ConfigDataRepository(remote, local);
  }
}
