/*
 * Adapts the Retrofit order-party API into the data layer's remote source, turning unsuccessful
 * HTTP responses into errors that carry the server's error message. Single calls map each Response
 * to its body or throw, join maps to a Completable, and delete, leave and re-invite pass the API's
 * Completable through. Status tracking fetches the same endpoint again on a timer, ends on 404 and
 * retries other failures.
 */
package com.brivobex.remote.orderparty

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.brivobex.data.exception.NotFoundException
import com.brivobex.data.orderparty.OrderPartyRemoteSource
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.remote.orderparty.request.CreateOrderPartyRequest
import com.brivobex.remote.orderparty.request.PutOrderPartyRequest
import com.brivobex.remote.util.getErrorBody
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OrderPartyRemoteSourceImpl @Inject constructor(
    private val orderPartyApi: OrderPartyApi
) : OrderPartyRemoteSource {
    companion object {
        /**
         * The retry predicate in subscribeToOrderPartyStatus stops retrying once retryCount
         * reaches this value.
         */
        const val MAX_RETRIES = 10
        /**
         * Base delay in seconds between status polls.
         */
        const val POLL_INTERVAL = 10
    }

    override fun createOrderParty(venueId: Int): Single<GroupOrderEntity> =
        orderPartyApi.createOrderParty(CreateOrderPartyRequest(venueId))
            .map { response ->
                if (response.isSuccessful) {
                    response.body()!!
                } else {
                    // A response body can be read only once, so it is read into a string before
                    // the message is extracted from it.
                    val errorBody = response.errorBody()!!.string()
                    throw Throwable(getErrorBody(response, errorBody).message)
                }
            }

    override fun deleteOrderParty(id: Int): Completable {
        return orderPartyApi.deleteOrderParty(id)
    }

    override fun getOrderParty(id: String): Single<GroupOrderEntity> =
        orderPartyApi.fetchOrderParty(id)
            .map { response ->
                if (response.isSuccessful) {
                    response.body()!!
                } else {
                    val errorBody = response.errorBody()!!.string()
                    throw Throwable(getErrorBody(response, errorBody).message)
                }
            }

    override fun getOrderPartyByCustomerId(id: Int): Single<GroupOrderEntity> =
        orderPartyApi.fetchOrderPartyByCustomerId(id)
            .map { response ->
                if (response.isSuccessful) {
                    // A successful reply without an order party becomes NotFoundException, so
                    // callers can tell "no party for this customer" apart from a failed request.
                    if (response.body()!!.orderParty == null) {
                        throw NotFoundException("Order party not found")
                    } else {
                        response.body()!!.orderParty!!
                    }
                } else {
                    val errorBody = response.errorBody()!!.string()
                    throw Throwable(getErrorBody(response, errorBody).message)
                }
            }

    override fun joinOrderParty(id: String): Completable =
        orderPartyApi.joinOrderParty(id)
            .flatMapCompletable { response ->
                if (response.isSuccessful) Completable.complete()
                else {
                    val errorBody = response.errorBody()!!.string()
                    throw Throwable(getErrorBody(response, errorBody).message)
                }
            }

    override fun leaveOrderParty(id: Int): Completable {
        // Leaving and re-inviting both PUT the invite status, and only the status string differs.
        return orderPartyApi.putOrderParty(id, PutOrderPartyRequest("DECLINED"))
    }

    override fun reInviteMemberOrderParty(id: Int): Completable {
        return orderPartyApi.putOrderParty(id, PutOrderPartyRequest("ACCEPTED"))
    }

    override fun subscribeToOrderPartyStatus(id: String): Observable<GroupOrderEntity> {
        // A retry resubscribes the whole chain, so after any retried error the backoff starts
        // again from the first delay.
        return orderPartyApi.fetchOrderParty(id)
            .toObservable()
            // Polls again with a growing delay, capped at twice the poll interval
            .repeatWhen { completed ->
                completed
                    .scan(1) { acc, _ ->
                        if (acc < 2) acc + 1 else acc
                    }
                    .flatMap { attempt ->
                        Observable.just(attempt)
                            .delay(attempt * POLL_INTERVAL.toLong(), TimeUnit.SECONDS)
                    }
            }
            .map { response ->
                if (response.code() == 404) {
                    // A 404 is raised as NotFoundException, which the retry predicate below
                    // excludes, so a missing party ends the stream with an error instead of being
                    // polled again.
                    throw NotFoundException()
                } else
                    response.body()!!
            }
            .retry { retryCount, err -> (err !is NotFoundException && retryCount < MAX_RETRIES) }
    }

}
