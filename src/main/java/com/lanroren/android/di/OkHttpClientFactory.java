/*
 * Dagger factory that assembles the OkHttpClient from five interceptors and a Context. The
 * constructor stores one provider per dependency. get resolves all six providers in a fixed order
 * and passes the values to the static provideOkHttpClient, which delegates to NetworkModule and
 * rejects a null result. Unlike the parameterless factories, each create call returns a new
 * factory instance. No client is cached here, so every get call asks NetworkModule again.
 */
package com.lanroren.android.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.brivobex.remote.ClientIdInterceptor;
import com.brivobex.remote.LocationInterceptor;
import com.brivobex.remote.PushTokenInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.core.TokenRefreshInterceptor;
import dagger.internal.Factory;

public final class OkHttpClientFactory implements Factory {
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private final Provider<ClientIdInterceptor> clientIdInterceptorProvider;
    /**
     * Supplies the TokenRefreshInterceptor that is passed as the third module argument.
     */
    private final Provider<TokenRefreshInterceptor> sessionProvider;
    private final Provider<LocationInterceptor> locationInterceptorProvider;
    private final Provider<PushTokenInterceptor> pushTokenInterceptorProvider;
    /**
     * Supplies the Context that is handed to NetworkModule as the last argument.
     */
    private final Provider<Context> contextProvider;

    public OkHttpClientFactory(Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<ClientIdInterceptor> clientIdInterceptorProvider, Provider<TokenRefreshInterceptor> sessionProvider, Provider<LocationInterceptor> locationInterceptorProvider, Provider<PushTokenInterceptor> pushTokenInterceptorProvider, Provider<Context> contextProvider) {
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.clientIdInterceptorProvider = clientIdInterceptorProvider;
        this.sessionProvider = sessionProvider;
        this.locationInterceptorProvider = locationInterceptorProvider;
        this.pushTokenInterceptorProvider = pushTokenInterceptorProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Builds a fresh factory on every call; no provider is resolved until get runs.
     */
    public static OkHttpClientFactory create(Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<ClientIdInterceptor> clientIdInterceptorProvider, Provider<TokenRefreshInterceptor> sessionProvider, Provider<LocationInterceptor> locationInterceptorProvider, Provider<PushTokenInterceptor> pushTokenInterceptorProvider, Provider<Context> contextProvider) {
        return new OkHttpClientFactory(
                loggingInterceptorProvider,
                clientIdInterceptorProvider,
                sessionProvider,
                locationInterceptorProvider,
                pushTokenInterceptorProvider,
                contextProvider);
    }

    /**
     * Usable without a factory instance. It forwards the six values unchanged and in the same
     * order to NetworkModule.provideOkHttpClient, and a null client makes checkNotNullFromProvides
     * throw NullPointerException.
     */
    public static OkHttpClient provideOkHttpClient(
            HttpLoggingInterceptor loggingInterceptor,
            ClientIdInterceptor clientIdInterceptor,
            TokenRefreshInterceptor refreshInterceptor,
            LocationInterceptor locationInterceptor,
            PushTokenInterceptor pushTokenInterceptor,
            Context context) {

        return (OkHttpClient) Preconditions.checkNotNullFromProvides(
                NetworkModule.provideOkHttpClient(
                        loggingInterceptor,
                        clientIdInterceptor,
                        refreshInterceptor,
                        locationInterceptor,
                        pushTokenInterceptor,
                        context));
    }

    @Override
    public OkHttpClient get() {
        // Arguments are evaluated left to right, so the providers are queried in this order:
        // logging, client id, token refresh, location, push token, then Context. A provider that
        // throws stops the build before NetworkModule is called.
        return provideOkHttpClient(
                (HttpLoggingInterceptor) loggingInterceptorProvider.get(),
                (ClientIdInterceptor) clientIdInterceptorProvider.get(),
                (TokenRefreshInterceptor) sessionProvider.get(),
                (LocationInterceptor) locationInterceptorProvider.get(),
                (PushTokenInterceptor) pushTokenInterceptorProvider.get(),
                (Context) contextProvider.get());

    }
}
