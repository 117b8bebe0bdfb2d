package com.lanroren.android.receiver

/**
 * Model of FCM data message
 */
class PushMessage(val data: kotlin.collections.Map<kotlin.String, kotlin.String>) {

    /**
     * Emoji
     */
    val emoji = this.data["emoji"]

    /**
     * Title
     */
    val title = this.data["title"]

    /**
     * Call to action link
     */
    val primaryCta = this.data["primary_cta"]

    /**
     * Call to action link
     */
    val secondaryCta = this.data["secondary_cta"]

    /**
     * Order party ID
     */
    val orderPartyId = this.data["order_party_id"]

    /**
     * Message body
     */
    val message = this.data["message"]

    /**
     * Push type
     */
    val pushType = this.data["push_type"]

}
