/*
 * Adapts the transaction API to the data layer's remote source. It passes the paging values
 * through, maps each history response into a TransactionHistory page, and builds a receipt-email
 * request from an entity.
 */
package com.brivobex.remote.transaction

import domain.TransactionHistory
import domain.TransactionRequests.TransactionHistoryRequest
import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.transaction.TransactionRemoteSource
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.remote.transaction.request.EmailReceiptRequest
import javax.inject.Inject

class TransactionRemoteSourceImpl @Inject constructor(
    private val api: TransactionApi
) : TransactionRemoteSource {

    /**
     * Example: offset 40 and limit 20 with 20 items returned gives count 20, offset 40 and hasNext
     * true; 7 items gives hasNext false.
     */
    override fun fetchTransactionHistory(
        requestModel: TransactionHistoryRequest
    ): Single<TransactionHistory<TransactionEntity>> {
        val single = api.fetchTransactionHistory(
            offset = requestModel.offset,
            limit = requestModel.limit
        )
        // A full page is reported as having a next page, and totalCount is only the size of this
        // page.
        return single.map { response ->
            TransactionHistory(
                count = response.history.size,
                offset = requestModel.offset,
                hasNext = response.history.size >= requestModel.limit,
                items = response.history
            )
        }
    }

    override fun emailReceipt(transactionEntity: TransactionEntity): Completable {
        // Only the entity's id and type are sent; its other fields are dropped.
        val request = EmailReceiptRequest(
            id = transactionEntity.id,
            type = transactionEntity.type
        )

        // Errors from the call reach the caller unchanged.
        return api.emailReceipt(request)
    }

}
