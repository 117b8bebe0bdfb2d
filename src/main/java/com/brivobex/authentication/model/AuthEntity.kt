/*
 * Token response for Gson, mapping snake_case JSON keys onto the access and refresh tokens and
 * their timing values.
 */
package com.brivobex.authentication.model

import com.google.gson.annotations.SerializedName

data class AuthEntity(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("issued_at")
    val issuedAt: Long
)
