/*
 * Payload for updating user data in which every property is optional.
 */
package com.brivobex.remote.user.request

/**
 * All eleven fields default to null, so a caller names only the ones it sets, e.g.
 * UserPutRequest(mobile = m).
 */
data class UserPutRequest(
    val referredBy: String? = null,
    val referralCode: String? = null,
    val mobile: String? = null,
    val deviceId: String? = null,
    val channelId: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val email: String? = null,
    val oldPassword: String? = null,
    val password: String? = null,
    val passwordConfirm: String? = null,
)
