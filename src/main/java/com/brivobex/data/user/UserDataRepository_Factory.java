/*
 * Builds UserDataRepository objects for Dagger. The constructor or create stores providers for the
 * remote and local user sources, and get resolves both and passes them to newInstance, which calls
 * the repository constructor.
 */
package com.brivobex.data.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory {
  private final Provider<UserRemoteSource> userRemoteSourceProvider;

  private final Provider<UserLocalSource> userLocalSourceProvider;

  public UserDataRepository_Factory(Provider<UserRemoteSource> userRemoteSourceProvider,
      Provider<UserLocalSource> userLocalSourceProvider) {
    this.userRemoteSourceProvider = userRemoteSourceProvider;
    this.userLocalSourceProvider = userLocalSourceProvider;
  }

  @Override
  public UserDataRepository get() {
    // Remote comes before local, as the constructor takes them. Each call gives a new repository,
    // and whether the sources are shared is up to the providers.
    return newInstance(userRemoteSourceProvider.get(), userLocalSourceProvider.get());
  }

  public static UserDataRepository_Factory create(
      Provider<UserRemoteSource> userRemoteSourceProvider,
      Provider<UserLocalSource> userLocalSourceProvider) {
    return new UserDataRepository_Factory(userRemoteSourceProvider, userLocalSourceProvider);
  }

  public static UserDataRepository newInstance(UserRemoteSource userRemoteSource,
      UserLocalSource userLocalSource) {
    return new UserDataRepository(userRemoteSource, userLocalSource);
  }
}
