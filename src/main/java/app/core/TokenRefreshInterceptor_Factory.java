/*
 * Dagger factory for the interceptor: get builds a new instance on every call from a fresh
 * provider lookup, and newInstance builds one straight from a stream.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import logout.LogoutStream;

/**
 * Builds a TokenRefreshInterceptor over the logout stream that the provider hands back.
 */
public final class TokenRefreshInterceptor_Factory implements Factory {
  private final Provider<LogoutStream> logoutStreamProvider;

  public TokenRefreshInterceptor_Factory(Provider<LogoutStream> logoutStreamProvider) {
    this.logoutStreamProvider = logoutStreamProvider;
  }

  @Override
  public TokenRefreshInterceptor get() {
    // Nothing is cached here; any single instance comes from how a component wraps this factory.
    return newInstance(logoutStreamProvider.get());
  }

  public static TokenRefreshInterceptor_Factory create(Provider<LogoutStream> logoutStreamProvider) {
    return new TokenRefreshInterceptor_Factory(logoutStreamProvider);
  }

  public static TokenRefreshInterceptor newInstance(LogoutStream logoutStream) {
    return new TokenRefreshInterceptor(logoutStream);
  }
}
