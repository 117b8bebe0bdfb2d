/*
 * Default payment source identifiers for Android and web, copied into DefaultPaymentSourceConfig.
 */
package com.brivobex.remote.config.response

data class DefaultPaymentSource(val android: String, val web: String)
