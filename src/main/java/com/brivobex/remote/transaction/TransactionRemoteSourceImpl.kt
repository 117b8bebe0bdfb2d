package com.brivobex.remote.transaction

import paging.TransactionHistory
import paging.TransactionRequests.TransactionHistoryRequest
import a7.b_2
import a7.w_2
import com.brivobex.data.transaction.TransactionRemoteSource
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.remote.transaction.request.EmailReceiptRequest
import javax.inject.Inject

/**
 * Maps transaction calls from the data layer onto TransactionApi requests.
 */
class TransactionRemoteSourceImpl @Inject constructor(
    private val api: TransactionApi
) : TransactionRemoteSource {

    override fun fetchTransactionHistory(
        requestModel: TransactionHistoryRequest
    ): w_2<TransactionHistory> {
        val single = api.fetchTransactionHistory(
            offset = requestModel.offset,
            limit = requestModel.limit
        )
        // Every response is reported as the last page, and totalCount is only the size of this
        // page, so callers will not request further pages from here.
        return single.x { response ->
            TransactionHistory(
                totalCount = response.history.size,
                offset = requestModel.offset,
                isLastPage = true,
                transactions = response.history
            )
        }
    }

    override fun emailReceipt(transactionEntity: TransactionEntity): b_2 {
        // Only the id and type of the entity are sent; no other fields reach the server.
        val request = EmailReceiptRequest(
            id = transactionEntity.id,
            type = transactionEntity.type
        )

        return api.emailReceipt(request)
    }

}
