/*
 * Holds the refer-a-friend and refer-a-cafe texts, image strings and one nested object per sharing
 * channel as a single immutable value.
 */
package com.brivobex.remote.config.response

/**
 * No property is nullable or defaulted, so construction needs all 23 values.
 */
data class ReferAFriendCafe(
    val details: String,
    val disclaimer: String,
    val email: Email,
    val facebookMessenger: FacebookMessenger,
    val facebookTimeline: FacebookTimeline,
    val google: Google,
    val referCafeDetails: String,
    val referCafeDisclaimer: String,
    val referCafeHeader: String,
    val referCafeImage: String,
    val referCafePlaceholderAddress: String,
    val referCafePlaceholderCafe: String,
    val referCafePlaceholderEmail: String,
    val referCafePlaceholderOwner: String,
    val referCafeTitle: String,
    val referFriendHeader: String,
    val referFriendImage: String,
    val referFriendTitle: String,
    val referralCodeHeader: String,
    val referralCodeMessage: String,
    val referralCodeTitle: String,
    val sms: Sms,
    val twitter: Twitter
)
