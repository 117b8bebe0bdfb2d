package com.raltetia.roktsdk.internal.dagger.singleton

import adapter.CallAdapterFactory
import converter.ConverterFactory
import com.raltetia.roktsdk.internal.api.RoktAPI
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds a RoktAPI from any client and base URL, outside Dagger. Retrofit rejects a base URL whose
 * path does not end in "/".
 */
object NetworkModuleBuilder {

    fun createRoktApi(okHttpClient: OkHttpClient, baseUrl: String): RoktAPI =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(ConverterFactory.create())
            .build()
            .create(RoktAPI::class.java)
}
