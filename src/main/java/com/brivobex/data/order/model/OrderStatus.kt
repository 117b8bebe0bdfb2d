/*
 * Closed set of order states: objects for stages without data, and data classes carrying optional
 * display text or an ETA for the ready, accepted, rejected, payment-failure and error outcomes.
 */
package com.brivobex.data.order.model

sealed class OrderStatus {
    object Pending: OrderStatus()
    object AwaitingPayment: OrderStatus()
    data class Ready(
        val readyMessage: String? = null,
        val bodyMessage: String? = null,
        val orderEta: OrderEta? = null
    ): OrderStatus()
    /**
     * Unlike Ready, readyMessage has no default, so every construction must pass it, even as null.
     */
    data class Accepted(
        val readyMessage: String?,
        val bodyMessage: String? = null,
        val orderEta: OrderEta? = null
    ): OrderStatus()
    data class Rejected(val reason: String): OrderStatus()
    data class PaymentFailed(
        val title: String? = null,
        val message: String? = null,
        val note: String? = null
    ): OrderStatus() {
        /**
         * Joins the fields with a space and line break; a null field prints as the word null, so
         * title "Oops" alone gives "Oops \nnull \nnull".
         */
        override fun toString(): String = "$title \n$message \n$note"
    }
    data class PaymentTimeout(
        val title: String? = null,
        val message: String? = null,
        val note: String? = null
    ): OrderStatus() {
        override fun toString(): String = "$title \n$message \n$note"
    }
    object Timeout: OrderStatus()
    data class Error(
        val title: String? = null,
        val message: String? = null,
        val note: String? = null
    ): OrderStatus() {
        override fun toString(): String = "$title \n$message \n$note"
    }
}
