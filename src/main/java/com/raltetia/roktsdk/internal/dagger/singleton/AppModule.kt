/*
 * Supplies the app-wide Dagger bindings built from a base URL and a RoktAppConfig: the application
 * context, the named base URL, a request timeout, a debug flag and one shared OkHttpClient. The
 * client runs a header interceptor first. It stamps each request with JSON headers plus OS,
 * device, package, tag and locale values read from the config. Any interceptors listed by
 * DebugUtils run after it. NetworkModule turns this client and the base URL into the API
 * interface.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.raltetia.roktsdk.internal.util.DebugUtils
import com.raltetia.roktsdk.internal.util.Logger
import com.raltetia.roktsdk.internal.util.Utils
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

@Module(includes = [BindingModule::class, NetworkModule::class])
class AppModule(private val baseUrl: String, private val appConfig: RoktAppConfig) {

    @Provides
    fun context(): Context = appConfig.application

    @Named("BaseUrl")
    @Provides
    fun provideBaseUrl(): String = baseUrl

    @Provides
    @Singleton
    fun provideNetworkClient(debugUtils: DebugUtils, logger: Logger): OkHttpClient {
        val networkBuilder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor(getRequestHeaderInterceptor(logger))

        // These are added after the header interceptor, so they see requests that already carry
        // the headers.
        debugUtils.networkInterceptors.forEach { interceptor ->
            networkBuilder.addInterceptor(interceptor)
        }

        return networkBuilder.build()
    }

    @Provides
    fun provideRoktAppConfig() = appConfig

    /**
     * A fixed 9000 ms. WidgetModule supplies the same name from a stored preference, with this
     * value as the fallback.
     */
    @Named("RequestTimeoutMillis")
    @Provides
    fun provideRequestTimeoutMillis(): Long = 9000L

    /**
     * addHeader keeps any header already on the request and appends a second value. The locale is
     * the first one in the app's current configuration.
     */
    private fun getRequestHeaderInterceptor(logger: Logger) = Interceptor {
        logger.log("NETWORK", "LAUNCHING REQUEST")
        val originalRequest: Request = it.request()
        val requestBuilder = originalRequest.newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .addHeader("rokt-sdk-version", "3.15.5")
            .addHeader("rokt-os-type", "Android")
            .addHeader("rokt-os-version", Build.VERSION.RELEASE)
            .addHeader("rokt-device-model", Utils.deviceName ?: "N/A")
            .addHeader("rokt-package-name", appConfig.clientPackageName)
            .addHeader("rokt-package-version", appConfig.appVersion)
            .addHeader("rokt-tag-id", appConfig.roktTagId)
            .addHeader(
                "rokt-ui-locale",
                appConfig.application.resources.configuration.locales[0].toString()
            )

        it.proceed(requestBuilder.build())
    }

    @Singleton
    @Provides
    @Named("DebugBuild")
    fun provideDebugBuildStatus(): Boolean {
        return false
    }

    companion object {
        val gson: Gson = Gson()
    }
}
