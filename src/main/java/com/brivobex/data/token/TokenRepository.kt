package com.brivobex.data.token

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each call also keeps the request interceptor in step with storage.
 */
interface TokenRepository {

  /**
   * Clear the current auth token from storage.
   */
  fun evictToken(): Completable

  /**
   * Retrieve the current auth token from storage.
   */
  fun getToken(): Single<Token>

  /**
   * Save a new auth token in storage.
   *
   * @param token Token to be cached.
   */
  fun saveToken(token: Token): Single<Token>
}
