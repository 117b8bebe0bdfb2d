/*
 * Seven string values keyed by menu item; none may be null.
 */
package com.brivobex.data.config

data class MenuConfig(
    val feedback: String,
    val history: String,
    val loyalty: String,
    val payment: String,
    val redeem: String,
    val refer: String,
    val support: String
)
