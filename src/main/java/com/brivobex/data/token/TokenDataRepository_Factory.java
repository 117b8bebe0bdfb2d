/*
 * Builds TokenDataRepository objects for Dagger from two providers, one giving a TokenInterceptor
 * and one giving a TokenLocalSource. get resolves both and passes them to newInstance. The
 * repository receives whatever interceptor the provider yields, so whether that interceptor is
 * shared with other components depends on how the provider is bound.
 */
package com.brivobex.data.token;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenDataRepository_Factory implements Factory {
  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<TokenLocalSource> tokenLocalSourceProvider;

  public TokenDataRepository_Factory(Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenLocalSource> tokenLocalSourceProvider) {
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.tokenLocalSourceProvider = tokenLocalSourceProvider;
  }

  @Override
  public TokenDataRepository get() {
    // The interceptor is resolved first, then the local source, matching the constructor's
    // parameter order.
    return newInstance(tokenInterceptorProvider.get(), tokenLocalSourceProvider.get());
  }

  public static TokenDataRepository_Factory create(
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenLocalSource> tokenLocalSourceProvider) {
    return new TokenDataRepository_Factory(tokenInterceptorProvider, tokenLocalSourceProvider);
  }

  public static TokenDataRepository newInstance(TokenInterceptor tokenInterceptor,
      TokenLocalSource tokenLocalSource) {
    return new TokenDataRepository(tokenInterceptor, tokenLocalSource);
  }
}
