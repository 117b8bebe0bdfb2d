/*
 * Wraps only a status for a transaction status lookup.
 */
package com.brivobex.remote.payments.response

import com.brivobex.remote.Status

data class TransactionStatusResponse(val status: Status)
