/*
 * Declares local token storage that caches, evicts, and reads back one Token or an error.
 */
package com.brivobex.data.token

import io.reactivex.Completable
import io.reactivex.Single

interface TokenLocalSource {

  fun cacheToken(token: Token): Completable

  fun evictToken(): Completable

  fun getToken(): Single<Token>
}
