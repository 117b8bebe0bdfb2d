/*
 * Response with a required Status; transactionId is nullable and defaults to null.
 */
package com.brivobex.remote.payments.response

import com.brivobex.remote.Status

data class PutPaymentsResponse(
    val status: Status,
    val transactionId: String? = null
)
