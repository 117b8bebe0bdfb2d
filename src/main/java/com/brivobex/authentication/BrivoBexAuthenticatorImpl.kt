/*
 * Tracks one pending provider sign-in and decides whether the stored token is still usable,
 * refreshing it through AuthApi when needed. startAuthenticationFlow sets the authenticating flag
 * on subscribe and keeps its result in pendingAuthEntity. commitAuthentication saves that result
 * through TokenRepository and clears both, and cancelAuthentication only clears them.
 */
package com.brivobex.authentication

import android.util.Log
import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.model.RefreshTokenRequest
import com.brivobex.authentication.provider.Provider
import com.brivobex.data.token.Token
import com.brivobex.data.token.TokenRepository
import scheduler.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class BrivoBexAuthenticatorImpl
@Inject constructor(private val schedulerProvider: SchedulerProvider,
                    private val tokenRepository: TokenRepository,
                    private val authApi: AuthApi) : BrivoBexAuthenticator {

    private var _isAuthenticating = false
    private var pendingAuthEntity: AuthEntity? = null

    override fun isAuthenticated(): Single<Boolean> {
        // Any error from loading the token or from a refresh call reports false instead of
        // failing.
        return tokenRepository.getToken()
                .flatMap { token ->
                    checkTokenValidity(token)
                }
                .onErrorReturn { false }
    }

    override fun logout(): Completable {
        return tokenRepository.evictToken()
    }

    override fun startAuthenticationFlow(authProvider: Provider): Single<AuthEntity> {
        // A second start before commit or cancel gives an error Single rather than throwing.
        return if (isAuthenticating()) {
            Single.error(IllegalStateException("You are currently authenticating. Dont call startAuthenticationFlow() again without calling commitAuthentication() first"))
        } else {
             authProvider
                    .startAuthenticationFlow()
                    .doOnSuccess { pendingAuthEntity = it }
                    .doOnError {
                        // Clearing the flag on failure lets a new flow start without calling
                        // cancelAuthentication.
                        _isAuthenticating = false
                        it.printStackTrace()
                        Log.d("AUTH", it.localizedMessage ?: "")
                    }
                    .doOnSubscribe { _isAuthenticating = true }
        }
    }

    override fun isAuthenticating(): Boolean {
        return _isAuthenticating
    }

    override fun commitAuthentication() {
        // Throws unless a flow has succeeded since the last commit or cancel.
        pendingAuthEntity ?: throw IllegalStateException(
                "You should startAuthenticationFlow() first before calling commitAuthentication()")

        // The save is subscribed but not awaited, so the pending state is cleared right after
        // subscribing.
        tokenRepository
                .saveToken(authEntityToToken(pendingAuthEntity!!))
                .subscribe()

        pendingAuthEntity = null
        _isAuthenticating = false
    }

    override fun cancelAuthentication() {
        pendingAuthEntity = null
        _isAuthenticating = false
    }

    // issuedAt is multiplied by 1000 so it can be compared with System.currentTimeMillis in
    // calculateTokenAge; for example, an issuedAt of 1000 becomes 1000000.
    private fun authEntityToToken(authEntity: AuthEntity): Token {
        return Token(authEntity.accessToken,
                authEntity.refreshToken,
                authEntity.expiresIn,
                authEntity.issuedAt * 1000)
    }

    private fun refreshToken(token: Token): Single<Token> {
        val request = RefreshTokenRequest(token.refreshToken)

        return authApi.refreshToken(request)
                .map { authEntityToToken(it) }
                .flatMap { tokenRepository.saveToken(it) }
                .subscribeOn(schedulerProvider.io())
    }

    // An unexpired token passes at once. An expired token that is still inside the refresh window
    // is refreshed and saved before reporting true. Any other token reports false.
    private fun checkTokenValidity(token: Token): Single<Boolean> {
        if (!isTokenExpired(token)) {
            return Single.just(true)
        } else if (isTokenExpired(token) && !isRefreshTokenExpired(token)) {
            return refreshToken(token).map { true }
        }

        return Single.just(false)
    }

    // Returns the age in whole seconds, the same unit that is compared against expiresIn.
    private fun calculateTokenAge(token: Token): Long {
        return (System.currentTimeMillis() - token.issuedAt) / 1000
    }

    private fun isTokenExpired(token: Token): Boolean {
        return (calculateTokenAge(token) >= token.expiresIn)
    }

    private fun isRefreshTokenExpired(token: Token): Boolean {
        // The refresh window is expiresIn times 70. With an expiresIn of 3600, access expires at
        // an age of 3600 s and a refresh stays possible until 252000 s.
        return (calculateTokenAge(token) >= (token.expiresIn * REFRESH_TOKEN_EXPIRY_IN_DAYS))
    }

    companion object {
        const val REFRESH_TOKEN_EXPIRY_IN_DAYS = 70
    }
}
