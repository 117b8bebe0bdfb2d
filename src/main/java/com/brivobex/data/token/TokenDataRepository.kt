/*
 * Wraps the local token store and, after each successful read, save or eviction, passes the result
 * to the interceptor.
 */
package com.brivobex.data.token

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class TokenDataRepository
@Inject
constructor(
  private val tokenInterceptor: TokenInterceptor,
  private val tokenLocalSource: TokenLocalSource
) : TokenRepository {

  override fun evictToken(): Completable =
      tokenLocalSource.evictToken().doOnComplete {
        // Runs only when eviction completes, so a failed eviction leaves the old token set.
        tokenInterceptor.setToken(null)
      }

  override fun getToken(): Single<Token> =
      tokenLocalSource.getToken().doOnSuccess {
        tokenInterceptor.setToken(it)
      }

  override fun saveToken(token: Token): Single<Token> =
      tokenLocalSource.cacheToken(token)
          .toSingle {
            // Set only after caching succeeds.
            tokenInterceptor.setToken(token)
            token
          }
}
