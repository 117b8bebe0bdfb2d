package com.brivobex.remote.order.response

import amount.AmountParser
import com.brivobex.data.order.model.OrderReviewEntity

object ReviewOrderResponseMapper {
    fun map(from: ReviewOrderResponse): OrderReviewEntity {
        // Argument order must match OrderReviewEntity's constructor. Total is parsed and
        // transactionalTotal, already numeric, is converted. Missing status flags become an empty list.
        return OrderReviewEntity(
            from.status.flags ?: emptyList(),
            AmountParser.parse(from.subTotal),
            AmountParser.parse(from.total),
            from.transactionalTotal.toBigDecimal(),
            from.transactionalCurrency,
            AmountParser.parse(from.tax),
            from.fees,
            from.discounts
        )
    }
}
