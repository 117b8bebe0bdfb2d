/*
 * Password-grant token request; each new instance reads its client id and secret from
 * BuildConfigHolder, and its snake_case field names serve directly as keys.
 */
package com.brivobex.authentication.model

import config.BuildConfigHolder
import config.BuildConfigKey

data class AuthRequest(
    val client_id: String = BuildConfigHolder.getValue(BuildConfigKey.CLIENT_ID),
    val client_secret: String = BuildConfigHolder.getValue(BuildConfigKey.CLIENT_SECRET),
    val grant_type: String = "password",
    val password: String,
    val username: String = ""
)
