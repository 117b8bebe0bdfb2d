/*
 * Implements the transaction repository by handing each call straight to the injected remote
 * source, so receipts and history come only from that source.
 */
package com.brivobex.data.transaction

import domain.TransactionHistory
import domain.TransactionRequests.TransactionHistoryRequest
import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.transaction.model.TransactionEntity
import javax.inject.Inject

class TransactionDataRepository @Inject constructor(private val remote: TransactionRemoteSource) :
    TransactionRepository {
    /**
     * Returns the remote Completable unchanged; subscribing and threading are left to the caller.
     */
    override fun emailReceipt(transactionEntity: TransactionEntity): Completable {
        return remote.emailReceipt(transactionEntity)
    }

    override fun getTransactionHistory(requestModel: TransactionHistoryRequest): Single<TransactionHistory<TransactionEntity>> {
        return remote.fetchTransactionHistory(requestModel)
    }

}
