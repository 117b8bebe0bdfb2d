package com.lanroren.android.di;

import com.google.gson.d_2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.z_2;

/**
 * Builds the Retrofit instance from the client and the Gson provider.
 */
public final class RetrofitFactory implements V6.b_2 {
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<d_2> gsonProvider;

    public RetrofitFactory(Provider<OkHttpClient> clientProvider, Provider<d_2> gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RetrofitFactory create(Provider<OkHttpClient> clientProvider, Provider<d_2> gsonProvider) {
        return new RetrofitFactory(clientProvider, gsonProvider);
    }

    public static z_2 provideRetrofit(OkHttpClient client, d_2 gson) {

        // Both arguments go straight to NetworkModule.provideRetrofit.
        return (z_2) V6.d_2.e(
                NetworkModule.provideRetrofit(client, gson));

    }

    @Override
    public z_2 get() {
        // Queries both providers again on each call.
        return provideRetrofit((OkHttpClient) this.clientProvider.get(), (d_2) this.gsonProvider.get());
    }
}
