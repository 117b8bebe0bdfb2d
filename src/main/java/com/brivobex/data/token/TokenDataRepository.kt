package com.brivobex.data.token

import a7.b_2
import a7.w_2
import javax.inject.Inject

class TokenDataRepository
@Inject
constructor(
  private val tokenInterceptor: TokenInterceptor,
  private val tokenLocalSource: TokenLocalSource
) : TokenRepository {

  // The interceptor is cleared only after the stored token is evicted, so a failed eviction leaves
  // the interceptor unchanged.
  override fun evictToken(): b_2 =
      tokenLocalSource.evictToken().l {
        tokenInterceptor.setToken(null)
      }

  override fun getToken(): w_2<Token> =
      tokenLocalSource.getToken().m {
        tokenInterceptor.setToken(it)
      }

  // The interceptor is updated only once caching succeeds, then the same token is returned.
  override fun saveToken(token: Token): w_2<Token> =
      tokenLocalSource.cacheToken(token)
          .M {
            tokenInterceptor.setToken(token)
            token
          }
}
