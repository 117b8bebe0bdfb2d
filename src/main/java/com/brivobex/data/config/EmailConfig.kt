/*
 * Carries a support address string, with DEFAULT_SUPPORT available as a compile-time constant.
 */
package com.brivobex.data.config

data class EmailConfig(
    val supportUrl: String
) {
    companion object {
        const val DEFAULT_SUPPORT = "support@shop.example"
    }
}
