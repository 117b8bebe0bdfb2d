/*
 * Contract the data layer offers for transactions; it mirrors the remote source's methods, so the
 * data repository can forward each call unchanged.
 */
package com.brivobex.data.transaction

import domain.TransactionHistory
import domain.TransactionRequests.TransactionHistoryRequest
import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.transaction.model.TransactionEntity

interface TransactionRepository {
    fun emailReceipt(transaction: TransactionEntity): Completable
    fun getTransactionHistory(requestModel: TransactionHistoryRequest): Single<TransactionHistory<TransactionEntity>>
}
