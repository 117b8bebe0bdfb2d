package com.brivobex.authentication

import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.provider.Provider
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Entry point for checking, starting, committing and clearing authentication.
 */
interface BrivoBexAuthenticator {

    /**
     * Checks whether the user is authenticated, refreshing the stored token if it has expired.
     * If this returns false, it could result from 2 reasons:
     * 1. The user has never authenticated
     * 2. The stored token has expired.
     *
     * Once you discovered the user is expired, you can prompt the user input and start a authentication
     * flow using [startAuthenticationFlow]
     */
    fun isAuthenticated(): Single<Boolean>

    /**
     * Remove the stored token.
     *
     */
    fun logout(): Completable

    /**
     * Initiate an authentication request based on the provider, returning a [Single] containing
     * the authentication token received.
     *
     * Make sure you call [commitAuthentication] if you wish to store the token or [cancelAuthentication]
     * to cancel the authentication.
     */
    fun startAuthenticationFlow(authProvider: Provider): Single<AuthEntity>

    /**
     * Whether or not the user is currently authenticating (ie in the middle of a authenticating flow).
     * This could be useful in preventing the same authentication flow to start twice (ie user taps on
     * btn authentication twice)
     */
    fun isAuthenticating(): Boolean

    /**
     * After receiving a token from [startAuthenticationFlow], you can first validate if the token is valid.
     * If yes then commit it so it can be stored.
     *
     * If this is a bad token, you can choose to cancel the authentication by invoking [cancelAuthentication]
     */
    fun commitAuthentication()

    /**
     * After receiving a token from [startAuthenticationFlow], you can first validate if the token is valid.
     * If you wish to not commit(save) this token, call this method.
     */
    fun cancelAuthentication()
}
