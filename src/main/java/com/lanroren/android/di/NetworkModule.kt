/*
 * Builds the singleton HTTP stack. Retrofit sends every call through one OkHttpClient, whose
 * interceptors run in the order they are added: client ID, push token, token refresh and location,
 * then the User-Agent rewrite, then body logging. Because the logger is last among these, it sees
 * the headers that all earlier interceptors set. Responses are cached on disk, and Rx calls are
 * subscribed on the io scheduler.
 */
package com.lanroren.android.di

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.brivobex.remote.ClientIdInterceptor
import com.brivobex.remote.LocationInterceptor
import com.brivobex.remote.PushTokenInterceptor
import config.BuildConfigHolder
import config.BuildConfigKey
import app.core.TokenRefreshInterceptor
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module for network access
 */
@Module
object NetworkModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideClientIdInterceptor(): ClientIdInterceptor {
        // The client ID is read once, when Dagger first builds this singleton, so the preferences
        // must be loaded by then.
        return ClientIdInterceptor(BuildConfigHolder.getValue(BuildConfigKey.CLIENT_ID))
    }

    /**
     * (Internal) Provides Okhttp client for http communication
     *
     * @param httpLoggingInterceptor the [HttpLoggingInterceptor] instance
     * @param context the Android context
     */
    @Provides
    @Singleton
    @Suppress("LocalVariableName")
    @JvmStatic
    fun provideOkHttpClient(
            httpLoggingInterceptor: HttpLoggingInterceptor,
            clientIdInterceptor: ClientIdInterceptor,
            tokenInterceptorImpl: TokenRefreshInterceptor,
            locationInterceptor: LocationInterceptor,
            pushTokenInterceptor: PushTokenInterceptor,
            context: Context
    ): OkHttpClient {
        // Only the read timeout is raised, to 20 seconds; the cache is 10485760 bytes (10 × 1024 ×
        // 1024, 10 MiB) in the app's cache directory.
        return OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(clientIdInterceptor)
                .addInterceptor(pushTokenInterceptor)
                .addInterceptor(tokenInterceptorImpl)
                .addInterceptor(locationInterceptor)
                .addInterceptor { chain ->
                    val request = chain.request()
                            .newBuilder()
                            .header("User-Agent",
                                    "Sample App 5.20.476 (X=Android ${Build.MODEL} / ${Build.VERSION.RELEASE} / ${Build.VERSION.SDK_INT})")
                            .build()

                    // header() replaces any User-Agent already on the request; the device model,
                    // OS release and SDK level are read from Build on each call.
                    chain.proceed(request)
                }
                .addInterceptor(httpLoggingInterceptor)
                .cache(Cache(context.cacheDir, 10485760L))
                .build()
    }

    /**
     * (Internal) Provide HttpLoggingInterceptor to monitor the server communication
     *
     * @return an [HttpLoggingInterceptor] instance
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { message: String ->
            Timber.d(message)
        }
        // BODY logs request and response lines, headers and bodies, all through Timber.d.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    /**
     * (Internal) Provides Retrofit Builder to build the instances of Retrofit class.
     * See the Retrofit API documentation for how to use this class.
     *
     * @param httpClient An instance of Okhttp client
     * @return An instance of Retrofit
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideRetrofit(httpClient: OkHttpClient, gson: Gson): Retrofit {
        // Retrofit tries converters in order, so String and primitive bodies go to the scalars
        // converter and everything else goes to Gson; the base URL comes from config, and Retrofit
        // rejects one that does not end in "/".
        return Retrofit.Builder()
                .client(httpClient)
                .baseUrl(BuildConfigHolder.getValue(BuildConfigKey.BASE_URL))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
    }

}
