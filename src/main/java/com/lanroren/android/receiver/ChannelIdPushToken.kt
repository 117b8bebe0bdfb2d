/*
 * Pairs an Airship channel ID with a push token; either may be null.
 */
package com.lanroren.android.receiver

data class ChannelIdPushToken(val channelId: String?, val pushToken: String?)
