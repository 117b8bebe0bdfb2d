/*
 * Refresh-token grant request; only the refresh token must be passed, and the client credentials
 * default to BuildConfigHolder values.
 */
package com.brivobex.authentication.model

import config.BuildConfigHolder
import config.BuildConfigKey

data class RefreshTokenRequest(
    val refresh_token: String,
    val client_id: String = BuildConfigHolder.getValue(BuildConfigKey.CLIENT_ID),
    val client_secret: String = BuildConfigHolder.getValue(BuildConfigKey.CLIENT_SECRET),
    val grant_type: String = "refresh_token"
)
