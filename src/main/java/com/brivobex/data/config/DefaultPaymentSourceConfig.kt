/*
 * Names the default payment method per platform; only the android value decides
 * isClickToPayDefault, compared ignoring case.
 */
package com.brivobex.data.config

data class DefaultPaymentSourceConfig(
    val android: String,
    val web: String
) {
    fun isClickToPayDefault(): Boolean {
        return android.equals("clicktopay", ignoreCase = true)
    }
}
