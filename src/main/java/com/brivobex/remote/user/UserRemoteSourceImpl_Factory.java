/*
 * Builds UserRemoteSourceImpl objects for Dagger: get() asks the stored provider for a UserApi and
 * newInstance passes it to the constructor.
 */
package com.brivobex.remote.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteSourceImpl_Factory implements Factory<UserRemoteSourceImpl> {
  private final Provider<UserApi> userApiProvider;

  public UserRemoteSourceImpl_Factory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRemoteSourceImpl get() {
    return newInstance(userApiProvider.get());
  }

  /**
   * Same as calling the constructor; the returned factory defers fetching the UserApi until get().
   */
  public static UserRemoteSourceImpl_Factory create(Provider<UserApi> userApiProvider) {
    return new UserRemoteSourceImpl_Factory(userApiProvider);
  }

  public static UserRemoteSourceImpl newInstance(UserApi userApi) {
    return new UserRemoteSourceImpl(userApi);
  }
}
