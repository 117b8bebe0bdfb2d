/*
 * Holds four strings describing client environment, SDK version, platform and product.
 */
package com.brivobex.data.payments.model

data class Client(
    val environment: String,
    val paypalSdkVersion: String,
    val platform: String,
    val productName: String
)
