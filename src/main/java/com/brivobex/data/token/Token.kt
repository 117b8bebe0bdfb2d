/*
 * Holds a token string, a refresh token and two Long timing values.
 */
package com.brivobex.data.token

data class Token(
    val token: String,
    val refreshToken: String,
    val expiresIn: Long,
    val issuedAt: Long
)
