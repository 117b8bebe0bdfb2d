/*
 * Persists the auth token, preferring the Paper copy and falling back to SharedPreferences keys.
 * cacheToken writes only to Paper, so the preference values are only ever read or removed here.
 * Eviction clears both stores, so a later getToken cannot revive a token from either one.
 */
package com.brivobex.local.token

import io.reactivex.Completable
import io.reactivex.Single
import android.content.SharedPreferences
import com.brivobex.data.exception.NotFoundException
import com.brivobex.data.token.Token
import com.brivobex.data.token.TokenLocalSource
import io.paperdb.Paper
import javax.inject.Inject

class TokenLocalSourceImpl @Inject constructor(
    private val sharedPref: SharedPreferences
) : TokenLocalSource {

    override fun getToken(): Single<Token> {
        // If neither the access token nor the refresh token is in preferences, NotFoundException
        // ends the Single with an error. A missing expiry or login time just becomes 0.
        return Single.fromCallable {
            (Paper.book().read(TOKEN_ENTITY) as Token?) ?: run {
                // Fall back to the token values stored in shared preferences
                Token(
                    token = sharedPref.getString(ACCESS_TOKEN, null) ?: throw NotFoundException(),
                    refreshToken = sharedPref.getString(REFRESH_TOKEN, null) ?: throw NotFoundException(),
                    expiresIn = sharedPref.getLong(TOKEN_EXPIRY, 0L),
                    issuedAt = sharedPref.getLong(LAST_LOGIN_TIME, 0L)
                )
            }
        }
    }

    override fun evictToken(): Completable {
        return Completable.fromCallable {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a getToken right after eviction already sees the keys gone.
            sharedPref.edit()
                .remove(ACCESS_TOKEN)
                .remove(REFRESH_TOKEN)
                .remove(TOKEN_EXPIRY)
                .remove(LAST_LOGIN_TIME)
                .apply()
            Paper.book().delete(TOKEN_ENTITY)
        }
    }

    override fun cacheToken(token: Token): Completable {
        return Completable.fromCallable { Paper.book().write(TOKEN_ENTITY, token) }
    }

    companion object {
        const val TOKEN_ENTITY = "TOKEN_ENTITY"
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val TOKEN_EXPIRY = "token_expiry"
        const val LAST_LOGIN_TIME = "last_login_time"
    }
}
