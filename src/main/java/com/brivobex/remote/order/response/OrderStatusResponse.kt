/*
 * Order status response: a remote status plus optional reason, ready, body and payment texts, ETA
 * in minutes, party id, submission time and member statuses, each null unless provided.
 */
package com.brivobex.remote.order.response

import com.brivobex.data.order.model.MemberStatus
import com.brivobex.remote.Status

data class OrderStatusResponse(
    val status: Status,
    val reason: String? = null,
    val readyMessage: String? = null,
    val bodyMessage: String? = null,
    val paymentTitle: String? = null,
    val paymentMessage: String? = null,
    val paymentNote: String? = null,
    val etaInMinutes: Int? = null,
    val orderPartyId: Int? = null,
    val submittedAt: SubmittedAt? = null,
    val members: List<MemberStatus>? = null
) {

    /**
     * Order state strings; both rejection values use hyphens, while the other states use
     * underscores.
     */
    companion object {
        const val PENDING = "PENDING"
        const val AWAITING_PAYMENT = "AWAITING_PAYMENT"
        const val ACCEPTED = "ACCEPTED"
        const val PAYMENT_FAILED = "PAYMENT_FAILED"
        const val REJECTED_VENDOR = "REJECTED-VENDOR"
        const val REJECTED_TIMEOUT = "REJECTED-TIMEOUT"
        const val READY = "READY"

        /**
         * Payment timeout is accepted in both hyphen and underscore spellings, so test membership
         * in this list rather than equality.
         */
        val PAYMENT_TIMEOUT = listOf(
            "PAYMENT-TIMEOUT",
            "PAYMENT_TIMEOUT"
        )
    }
}
