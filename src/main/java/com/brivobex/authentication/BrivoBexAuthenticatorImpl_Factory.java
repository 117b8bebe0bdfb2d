/*
 * Dagger factory for the authenticator. It holds one provider per constructor argument. On each
 * get it asks all three for a current value and passes them to newInstance, so nothing is cached
 * and every call yields a separate authenticator. The static create and newInstance let a
 * component build either the factory or the authenticator itself without holding a factory
 * instance.
 */
package com.brivobex.authentication;

import com.brivobex.data.token.TokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import scheduler.SchedulerProvider;

/**
 * Builds a new BrivoBexAuthenticatorImpl on every get, in the constructor's order: schedulers, token
 * repository, auth API.
 */
public final class BrivoBexAuthenticatorImpl_Factory implements Factory {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<AuthApi> authApiProvider;

  public BrivoBexAuthenticatorImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<TokenRepository> tokenRepositoryProvider, Provider<AuthApi> authApiProvider) {
    this.schedulerProvider = schedulerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public BrivoBexAuthenticatorImpl get() {
    // The providers are resolved in argument order. Any scoping or reuse of the schedulers,
    // repository or API comes from those providers, not from this factory.
    return newInstance(schedulerProvider.get(), tokenRepositoryProvider.get(), authApiProvider.get());
  }

  public static BrivoBexAuthenticatorImpl_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<TokenRepository> tokenRepositoryProvider, Provider<AuthApi> authApiProvider) {
    return new BrivoBexAuthenticatorImpl_Factory(schedulerProvider, tokenRepositoryProvider, authApiProvider);
  }

  public static BrivoBexAuthenticatorImpl newInstance(SchedulerProvider schedulerProvider,
      TokenRepository tokenRepository, AuthApi authApi) {
    return new BrivoBexAuthenticatorImpl(schedulerProvider, tokenRepository, authApi);
  }
}
