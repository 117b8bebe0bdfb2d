/*
 * Stamps every outgoing request with a client id header whose value is fixed when the interceptor
 * is constructed.
 */
package com.brivobex.remote

import okhttp3.Interceptor
import okhttp3.Response

class ClientIdInterceptor(private val clientId: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader(CLIENT_ID_HEADER_KEY, clientId)
                .build()
        )
    }

    companion object {
        private const val CLIENT_ID_HEADER_KEY = "X-BTQ-Client-Id"
    }
}
