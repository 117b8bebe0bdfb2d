/*
 * Pairs a title with a body for one referral message, and names share channels as string
 * constants.
 */
package com.brivobex.data.config

data class ReferralMessage(
    val body: String,
    val title: String,
) {
    companion object {
        const val FACEBOOK = "FACEBOOK"
        const val FACEBOOK_MESSENGER = "FACEBOOK_MESSENGER"
        const val SMS = "SMS"
        const val TWITTER = "TWITTER"
        const val GOOGLE = "GOOGLE"
        const val EMAIL = "EMAIL"
    }
}
