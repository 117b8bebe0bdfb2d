/*
 * Holds the referral feature's configuration as read-only text: general details and disclaimer,
 * cafe and friend referral texts, image values, form placeholders and a map of titled messages.
 */
package com.brivobex.data.config

/**
 * As a data class, equality, copy and component functions cover all eighteen properties.
 */
data class ReferralConfig(
    val details: String,
    val disclaimer: String,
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
    val referralMessageMap: Map<String, ReferralMessage>,
)
