/*
 * A status plus the entities that become the domain history items.
 */
package com.brivobex.remote.transaction.response

import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.remote.Status

data class TransactionResponse(
    val status: Status,
    val history: List<TransactionEntity>
)
