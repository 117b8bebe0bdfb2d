package com.brivobex.remote

/**
 * Supplies the push token and channel id; either may be null.
 */
interface PushTokenProvider {
    fun getPushToken(): String?
    fun getChannelId(): String?
}
