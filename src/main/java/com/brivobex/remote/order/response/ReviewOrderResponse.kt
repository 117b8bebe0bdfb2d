/*
 * Holds an order review's status, fee and discount adjustments and totals;
 * ReviewOrderResponseMapper parses its string amounts into an OrderReviewEntity.
 */
package com.brivobex.remote.order.response

import com.brivobex.data.order.model.Adjustment
import com.brivobex.remote.Status

data class ReviewOrderResponse(
    val discounts: List<Adjustment>,
    val fees: List<Adjustment>,
    val status: Status,
    val subTotal: String,
    val tax: String,
    val total: String,
    val transactionalCurrency: String,
    val transactionalTotal: Double
)
