/*
 * Dagger module that binds the authenticator interface to its implementation and creates the
 * AuthApi Retrofit service, each kept as a single instance per component.
 */
package com.brivobex.authentication.di

import com.brivobex.authentication.AuthApi
import com.brivobex.authentication.BrivoBexAuthenticator
import com.brivobex.authentication.BrivoBexAuthenticatorImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
abstract class AuthenticationModule {
    @Binds
    @Singleton
    abstract fun brivoBexAuthenticator(
        brivoBexAuthenticatorImpl: BrivoBexAuthenticatorImpl
    ): BrivoBexAuthenticator

    /**
     * Marking the companion object as a module lets Dagger call this provider without an instance
     * of the abstract class.
     */
    @Module
    companion object {
        @Provides
        @Singleton
        fun authApi(retrofit: Retrofit): AuthApi {
            return retrofit.create(AuthApi::class.java)
        }
    }
}
