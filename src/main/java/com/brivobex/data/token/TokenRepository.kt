package com.brivobex.data.token

import a7.b_2
import a7.w_2

/**
 * Each call also keeps the request interceptor in step with storage.
 */
interface TokenRepository {

  /**
   * Clear the current auth token from storage.
   */
  fun evictToken(): b_2

  /**
   * Retrieve the current auth token from storage.
   */
  fun getToken(): w_2<Token>

  /**
   * Save a new auth token in storage.
   *
   * @param token Token to be cached.
   */
  fun saveToken(token: Token): w_2<Token>
}
