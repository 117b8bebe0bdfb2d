/*
 * Receives the current token, or null once it has been evicted.
 */
package com.brivobex.data.token

interface TokenInterceptor {
  fun setToken(token: Token?)
}
