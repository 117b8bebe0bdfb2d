/*
 * Turns order entities into API requests, sends them through OrderApi, and maps the replies or
 * error bodies back into data-layer entities and exceptions. placeOrder, reviewOrder and recommend
 * all build their request through mapToRequest, so cart, schedule, payment and delivery fields are
 * encoded the same way for each call. Failed place and review calls are parsed twice with Gson:
 * once to read the status code, then again into a code-specific response. Order status is polled
 * with repeatWhen and stops after the first status that takes a terminal branch.
 */
package com.brivobex.remote.order

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.google.gson.Gson
import com.brivobex.data.ads.entity.AdEntity
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.exception.InvalidMenuItemsException
import com.brivobex.data.exception.OutOfScheduleException
import com.brivobex.data.order.OrderRemoteSource
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderEta
import com.brivobex.data.order.model.OrderReviewEntity
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.order.model.OrderSubmitResultEntity
import com.brivobex.data.order.model.RecommendationEntity
import com.brivobex.data.payments.model.PaymentToken
import com.brivobex.data.transaction.model.ActiveOrderEntity
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.exception.ErrorBody
import com.brivobex.remote.order.request.FavouriteOrderRequest
import com.brivobex.remote.order.request.Item
import com.brivobex.remote.order.request.OrderRequest
import com.brivobex.remote.order.request.OrderSchedule
import com.brivobex.remote.order.request.Payment
import com.brivobex.remote.order.response.InvalidMenuItemsResponse
import com.brivobex.remote.order.response.OrderStatusResponse
import com.brivobex.remote.order.response.OutOfScheduleResponse
import com.brivobex.remote.order.response.ReviewOrderResponseMapper
import com.brivobex.remote.util.getErrorBody
import org.joda.time.LocalTime
import org.joda.time.Minutes
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements OrderRemoteSource over OrderApi; Gson only parses error bodies, and PushTokenProvider
 * supplies the device and channel ids for each request.
 */
class OrderRemoteSourceImpl @Inject constructor(
    private val orderApi: OrderApi,
    private val gson: Gson,
    private val pushTokenProvider: PushTokenProvider
) : OrderRemoteSource {
    /**
     * Shared by placeOrder, reviewOrder and recommend. Only placeOrder passes a note and payment
     * token; the other two leave both null, so their requests carry no orderNote or payment.
     */
    private fun mapToRequest(
        order: OrderEntity,
        note: String? = null,
        token: PaymentToken? = null
    ): OrderRequest {
        return OrderRequest(
            items = mutableListOf<Item>().apply {
                // A menu item with quantity 3 becomes three identical Items with the same id,
                // options and time. A quantity of 0 makes the range 1..0 empty, so that item is
                // left out of the request.
                order.menuItems.forEach { menuItem ->
                    // one request item per unit of quantity
                    val items =
                        (1..menuItem.quantity).map {
                            Item(
                                id = menuItem.item.id,
                                options = menuItem.options.map { it.id },
                                time = menuItem.timeSelected
                            )
                        }
                    addAll(items)
                }
            },
            nonce = order.nonce,
            serviceType = order.serviceType,
            venueId = order.venueId,
            deviceId = pushTokenProvider.getPushToken(),
            channelId = pushTokenProvider.getChannelId(),
            orderNote = note,
            orderSchedule = order.schedule?.let {
                // The schedule is sent as a minute offset from the device's current local time,
                // not as a clock time.
                val currentTime = LocalTime()
                val scheduledTime = LocalTime(it.hour, it.min)
                // Example: now 12:00 and scheduled 12:30 gives 30, sent as 31. A scheduled time
                // already passed, such as 11:50, gives -10, which is clamped to 0 and sent as 1.
                val minutes = Minutes.minutesBetween(currentTime, scheduledTime).minutes
                OrderSchedule(
                    maxOf(minutes, 0) + 1
                )
            },
            seatingInfo = order.dineInNumber,
            payment = token?.let {
                // The Payment type string depends on the token subclass. Tokenized card and wallet
                // tokens share one type. Click-to-pay sends no details. The other branches pass
                // the token itself as details.
                when (it) {
                    is PaymentToken.ClickToPayToken -> Payment(type = "fz_click_to_pay_hosted_payment")
                    is PaymentToken.TokenizedCard, is PaymentToken.WalletToken -> Payment(
                        type = "fatzebra",
                        details = it
                    )
                    is PaymentToken.StripeToken -> Payment(
                        type = "stripe",
                        details = it
                    )
                    else -> Payment(type = "", details = it)
                }
            },
            address = order.deliveryAddress,
            customerId = order.customerId,
            orderPartyId = order.orderPartyId,
            mobile = order.mobile,
            travelMethod = order.deliveryAddress?.travelMethod,
            duration = order.deliveryAddress?.duration,
            distance = order.deliveryAddress?.distance
        )
    }

    override fun favouriteOrder(orderId: String): Completable {
        return orderApi.favouriteOrder(FavouriteOrderRequest(orderId))
    }

    override fun unfavouriteOrder(orderId: String): Completable {
        return orderApi.unfavouriteOrder(FavouriteOrderRequest(orderId))
    }

    /**
     * Resolves to a result entity on HTTP success. Any failure status is thrown inside map, which
     * turns it into an error on the returned Single.
     */
    override fun placeOrder(
        order: OrderEntity,
        note: String?,
        token: PaymentToken?
    ): Single<OrderSubmitResultEntity> {
        return orderApi.placeOrder(mapToRequest(order, note, token)).map {
            if (it.isSuccessful) {
                // A successful response is expected to have a body. A null body throws here and
                // also reaches the caller as an error.
                it.body()!!.run {
                    // The returned entity is the submitted order with only its id replaced. When
                    // the server sends no orderId, the fixed literal in this line is used as the
                    // id.
                    val orderEntity = order.copy(id = orderId ?: "orderPartyTempId")
                    OrderSubmitResultEntity(
                        status.code,
                        status.message,
                        orderEntity,
                        ads?.let {
                            AdGroupEntity(
                                rotateTimeout = it.rotateTimeout,
                                ads = it.slides.map { slide ->
                                    AdEntity(
                                        source = slide.source, action = slide.action
                                    )
                                }
                            )
                        },
                        loyalty?.current,
                        loyalty?.future,
                        pi_id,
                        pi_client_secret,
                        pm_id,
                        checkout_url,
                        return_path,
                        success_url,
                        pendingPayment?.checkout_url,
                        pendingPayment?.return_path,
                        pendingPayment?.success_url
                    )
                }
            } else {
                // The error body is read into a string once and reused below, because each Gson
                // parse needs the raw text.
                val errorStr = it.errorBody()!!.let { errorBody -> errorBody.string() }
                // The first parse reads only the shared status code to pick a branch. Codes 180101
                // and 180301 are then parsed again into their specific response types, so their
                // item id lists reach the exceptions.
                throw when (gson.fromJson(errorStr, ErrorBody::class.java).status.code) {
                    180101 -> {
                        val response = gson.fromJson(
                            errorStr, OutOfScheduleResponse::class.java
                        )
                        OutOfScheduleException(
                            response.status.message ?: "",
                            response.outOfScheduleIds
                        )
                    }
                    180301 -> {
                        val response = gson.fromJson(
                            errorStr, InvalidMenuItemsResponse::class.java
                        )
                        InvalidMenuItemsException(
                            response.status.message ?: "",
                            response.invalidItems
                        )
                    }
                    // A failed delivery order with an address and HTTP 400 gets this message
                    // when the body carries no schedule or item error.
                    else -> if (order.serviceType == "delivery" && order.deliveryAddress != null && it.code() == 400) {
                        // This message is built here without reading the server's error text,
                        // which is kept only in the next branch.
                        Throwable("Delivery address suburb is invalid, please try again.")
                    } else Throwable(it.getErrorBody(errorStr).message)
                }
            }
        }
    }

    /**
     * Handles errors like placeOrder, but only code 180301 becomes a typed exception. Every other
     * code becomes a plain Throwable with the server message, with no delivery-specific case.
     */
    override fun reviewOrder(order: OrderEntity): Single<OrderReviewEntity> {
        return orderApi.reviewOrder(mapToRequest(order)).map {
            if (it.isSuccessful) {
                // The body is converted by ReviewOrderResponseMapper. A null body throws and the
                // Single fails.
                ReviewOrderResponseMapper.map(it.body()!!)
            } else {
                val errorStr = it.errorBody()!!.let { errorBody -> errorBody.string() }
                throw when (gson.fromJson(errorStr, ErrorBody::class.java).status.code) {
                    180301 -> {
                        val response = gson.fromJson(
                            errorStr, InvalidMenuItemsResponse::class.java
                        )
                        InvalidMenuItemsException(response.status.message ?: "", response.invalidItems)
                    }
                    else -> Throwable(it.getErrorBody(errorStr).message)
                }
            }
        }
    }

    /**
     * Unwraps the list from the response; API errors pass through unchanged.
     */
    override fun fetchActiveOrders(): Single<List<ActiveOrderEntity>> {
        return orderApi.fetchActiveOrders().map {
            it.orders
        }
    }

    override fun fetchFavouriteOrders(): Single<List<FavouriteOrderEntity>> {
        return orderApi.getFavouriteOrders().map {
            it.orders
        }
    }

    override fun fetchRecentOrders(): Single<List<TransactionEntity>> {
        // Filtering happens after the fetch, so the list can hold fewer entries than the server
        // returned, including none.
        return orderApi.fetchTransactionHistory(0, 10).map { response ->
            response.history.filter {
                it.type == "salesorder"
            }
        }
    }

    /**
     * Emits one mapped status per poll and completes after the first Ready, Rejected, Timeout or
     * PaymentFailed. Pending, Accepted, AwaitingPayment and PaymentTimeout keep the polling going.
     */
    override fun subscribeToOrderStatus(
        orderId: String,
        orderPartyId: String?
    ): Observable<OrderStatusEntity> {
        return orderApi.getOrderStatus(orderId, orderPartyId).toObservable()
            // poll again with a growing delay, capped at 2 * POLL_INTERVAL seconds
            .repeatWhen {
                // Each completed request moves a counter from 1 up to at most 2. The next wait is
                // counter times POLL_INTERVAL seconds, so with POLL_INTERVAL 2 the waits are 2
                // seconds, then 4 seconds from then on.
                it.scan(1) { acc, _ ->
                    if (acc < 2) {
                        acc + 1
                    } else {
                        acc
                    }
                }.delay {
                    Observable.just(it).delay(
                        (it * POLL_INTERVAL).toLong(), TimeUnit.SECONDS
                    )
                }
            }
            .map {
                // Only the first status flag picks the branch. A null or empty flag list, or an
                // unknown flag, maps to Pending.
                OrderStatusEntity(
                    statusCode = it.status.code,
                    statusMessage = it.status.message,
                    orderStatus = when (it.status.flags?.firstOrNull()) {
                        "ACCEPTED" -> it.run {
                            // An ETA is attached only when both the minutes and the submit time
                            // are present. The submit date is parsed in the time zone the server
                            // sends with it and kept as a java.util.Date.
                            if (etaInMinutes != null && submittedAt != null) {
                                val dateFormatter =
                                    DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
                                        .withZone(
                                            DateTimeZone.forID(submittedAt.timezone)
                                        )
                                val parsedDate =
                                    dateFormatter.parseDateTime(submittedAt.date).toDate()
                                OrderStatus.Accepted(readyMessage, bodyMessage, OrderEta(etaInMinutes, parsedDate))
                            } else OrderStatus.Accepted(readyMessage, bodyMessage)
                        }
                        "READY" -> it.run {
                            // Same ETA parsing as the accepted branch, applied to a ready order.
                            if (etaInMinutes != null && submittedAt != null) {
                                val dateFormatter =
                                    DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
                                        .withZone(
                                            DateTimeZone.forID(submittedAt.timezone)
                                        )
                                val parsedDate =
                                    dateFormatter.parseDateTime(submittedAt.date).toDate()
                                OrderStatus.Ready(readyMessage, bodyMessage, OrderEta(etaInMinutes, parsedDate))
                            } else OrderStatus.Ready(readyMessage, bodyMessage)
                        }
                        "PENDING" -> OrderStatus.Pending
                        "REJECTED-VENDOR" -> OrderStatus.Rejected(
                            it.reason ?: ""
                        )
                        "REJECTED-TIMEOUT" -> OrderStatus.Timeout
                        "AWAITING_PAYMENT" -> {
                            // An awaiting-payment flag becomes PaymentTimeout when the payment
                            // title contains "timeout" in any letter case. A missing title or any
                            // other title stays AwaitingPayment.
                            it.paymentTitle?.let { paymentTitle ->
                                if (paymentTitle.contains(
                                        other = "timeout",
                                        ignoreCase = true
                                    )
                                ) {
                                    OrderStatus.PaymentTimeout(
                                        it.paymentTitle,
                                        it.paymentMessage,
                                        it.paymentNote
                                    )
                                } else OrderStatus.AwaitingPayment
                            } ?: OrderStatus.AwaitingPayment
                        }
                        in OrderStatusResponse.PAYMENT_TIMEOUT -> {
                            // This membership check comes after the AWAITING_PAYMENT branch, so
                            // that flag is always handled by the title check above.
                            OrderStatus.PaymentTimeout(
                                it.paymentTitle,
                                it.paymentMessage,
                                it.paymentNote
                            )
                        }
                        "PAYMENT_FAILED" -> OrderStatus.PaymentFailed(
                            it.paymentTitle,
                            it.paymentMessage,
                            it.paymentNote
                        )
                        else -> OrderStatus.Pending
                    },
                    memberStatus = it.members?.map { member ->
                        if (member.isLeader) member.copy(role = "leader") else member
                    }
                )
            }
            .takeUntil {
                // takeUntil emits the matching status before it completes. Completing here also
                // ends the repeatWhen loop, so no further polls are scheduled.
                it.orderStatus is OrderStatus.Ready ||
                        it.orderStatus is OrderStatus.Rejected ||
                        it.orderStatus is OrderStatus.Timeout ||
                        it.orderStatus is OrderStatus.PaymentFailed
            }
    }

    /**
     * Passes the API Completable straight through with no mapping or error handling.
     */
    override fun collectOrder(orderId: String): Completable {
        return orderApi.collectOrder(orderId)
    }

    /**
     * Builds the request without a note or payment and returns only the recommendation list.
     */
    override fun recommend(order: OrderEntity): Single<List<RecommendationEntity>> {
        return orderApi.recommend(mapToRequest(order)).map {
            it.recommendations
        }
    }

    companion object {
        /**
         * Number of seconds multiplied by the poll counter in subscribeToOrderStatus, giving waits
         * of 2 and then 4 seconds.
         */
        const val POLL_INTERVAL = 2
    }
}
