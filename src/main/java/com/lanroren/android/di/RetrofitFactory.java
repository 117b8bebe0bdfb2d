/*
 * Dagger factory that builds Retrofit from an OkHttpClient and a Gson taken from its two
 * providers; it delegates to NetworkModule and rejects a null result.
 */
package com.lanroren.android.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Factory {
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Gson> gsonProvider;

    public RetrofitFactory(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RetrofitFactory create(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        // Each call yields a new factory; the providers are only stored here, not queried.
        return new RetrofitFactory(clientProvider, gsonProvider);
    }

    public static Retrofit provideRetrofit(OkHttpClient client, Gson gson) {

        return (Retrofit) Preconditions.checkNotNullFromProvides(
                NetworkModule.provideRetrofit(client, gson));

    }

    @Override
    public Retrofit get() {
        // The client provider is queried before the Gson provider, and both are queried again on
        // every call.
        return provideRetrofit((OkHttpClient) this.clientProvider.get(), (Gson) this.gsonProvider.get());
    }
}
