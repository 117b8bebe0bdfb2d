/*
 * Provides one API instance per component, built by NetworkModuleBuilder from the shared
 * OkHttpClient and the base URL.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import com.raltetia.roktsdk.internal.api.RoktAPI
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideRoktApi(okHttpClient: OkHttpClient, @Named("BaseUrl") baseUrl: String): RoktAPI {
        return NetworkModuleBuilder.createRoktApi(okHttpClient, baseUrl)
    }
}
