/*
 * Adds the device push token and channel id as headers on every request, asking the provider anew
 * each time.
 */
package com.brivobex.remote

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class PushTokenInterceptor @Inject constructor(
    private val pushTokenProvider: PushTokenProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("X-BTQ-Device-Id", pushTokenProvider.getPushToken() ?: "")
                .addHeader("X-BTQ-Channel-Id", pushTokenProvider.getChannelId() ?: "")
                .build()
        )
    }
}
