package com.brivobex.data.token

import a7.b_2
import a7.w_2

/**
 * Local token storage; cacheToken and evictToken return no value.
 */
interface TokenLocalSource {

  fun cacheToken(token: Token): b_2

  fun evictToken(): b_2

  fun getToken(): w_2<Token>
}
