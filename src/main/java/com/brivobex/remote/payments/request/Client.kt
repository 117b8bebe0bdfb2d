/*
 * Describes the calling client, with property names used directly as JSON keys.
 */
package com.brivobex.remote.payments.request

data class Client(
    val environment: String,
    val paypal_sdk_version: String,
    val platform: String,
    val product_name: String
)
