/*
 * Builds the Retrofit-backed API interface on a given OkHttpClient. It uses RxJava2 call adapters
 * for reactive return types and Gson for JSON bodies.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.raltetia.roktsdk.internal.api.RoktAPI
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object NetworkModuleBuilder {

    fun createRoktApi(okHttpClient: OkHttpClient, baseUrl: String): RoktAPI =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RoktAPI::class.java)
}
