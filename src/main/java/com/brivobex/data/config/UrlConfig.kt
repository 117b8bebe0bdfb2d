/*
 * Holds the FAQ, terms, privacy policy and app URLs.
 */
package com.brivobex.data.config

data class UrlConfig(
    val faq: String,
    val termsAndConditions: String,
    val privacyPolicy: String,
    val appURL: String,
) {
    /**
     * Fallback URLs exist for the first three fields only; appURL has none here.
     */
    companion object {
        const val FAQ_DEFAULT = "https://knowledge.vendor.example/"
        const val TOS_DEFAULT = "https://www.vendor.example/terms-conditions"
        const val PRIVACY_POLICY_DEFAULT = "https://www.vendor.example/privacy-policy"
    }
}
