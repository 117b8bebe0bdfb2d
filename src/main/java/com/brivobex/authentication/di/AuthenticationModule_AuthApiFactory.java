/*
 * Dagger factory for AuthApi. On each get it takes the current Retrofit from its provider and
 * passes it to the module's companion method, and that method's result is null-checked before it
 * is returned.
 */
package com.brivobex.authentication.di;

import com.brivobex.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the AuthApi from the Retrofit that the provider hands back, through AuthenticationModule.
 */
public final class AuthenticationModule_AuthApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticationModule_AuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return authApi(retrofitProvider.get());
  }

  public static AuthenticationModule_AuthApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AuthenticationModule_AuthApiFactory(retrofitProvider);
  }

  public static AuthApi authApi(Retrofit retrofit) {
    // A null from the module's method throws here instead of reaching the class that injects
    // AuthApi.
    return (AuthApi) Preconditions.checkNotNullFromProvides(AuthenticationModule.Companion.authApi(retrofit));
  }
}
