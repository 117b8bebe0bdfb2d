/*
 * Holds one group order as received, with open state, the leader's parsed order and an invite code
 * derived again on every read.
 */
package com.brivobex.data.orderparty.model

import com.google.gson.Gson

data class GroupOrderEntity(
    val id: String,
    val description: String? = null,
    val inviteLink: String? = null,
    val inviteMessage: String? = null,
    val leaderCustomerId: Int? = null,
    val leaderCustomerImage: String? = null,
    val leaderCustomerName: String? = null,
    val logoImage: String? = null,
    val name: String? = null,
    val status: String? = null,
    val vendorCoverImage: String? = null,
    val vendorId: Int,
    val vendorName: String? = null,
    val memberStatus: String? = null,
    val leaderStatus: String? = null,
    val order: String? = null,
    val members: List<OrderPartyMember>? = null,
    val salesOrderId: Int? = null,
) {
    /**
     * Only the exact string OPEN counts as active, so null or any other case or spelling gives
     * false.
     */
    val active: Boolean
        get() = status == "OPEN"

    val leaderOrder: MemberOrder?
        get() = order?.let {
            // A new Gson parses the JSON on each access, and a null order yields null.
            Gson().fromJson(order, MemberOrder::class.java)
        }

    /**
     * Takes the text after the last slash, so a/b/AB12 gives AB12, a link without a slash is
     * returned whole, and a null link gives an empty string.
     */
    val inviteCode: String
        get() = inviteLink?.substringAfterLast('/') ?: ""
}
