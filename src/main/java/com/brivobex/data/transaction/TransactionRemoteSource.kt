/*
 * Declares what the data repository forwards to: emailing one transaction's receipt, which
 * completes without a value, and fetching history, emitted once as a Single.
 */
package com.brivobex.data.transaction

import domain.TransactionHistory
import domain.TransactionRequests.TransactionHistoryRequest
import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.transaction.model.TransactionEntity

interface TransactionRemoteSource {
    fun emailReceipt(transactionEntity: TransactionEntity): Completable
    fun fetchTransactionHistory(requestModel: TransactionHistoryRequest): Single<TransactionHistory<TransactionEntity>>
}
