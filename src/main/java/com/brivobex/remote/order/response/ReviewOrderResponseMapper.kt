package com.brivobex.remote.order.response

import amount.AmountParser
import com.brivobex.data.order.model.OrderReviewEntity

object ReviewOrderResponseMapper {
    fun map(from: ReviewOrderResponse): OrderReviewEntity {
        // Argument order must match OrderReviewEntity's constructor. Total is parsed twice and
        // transactionalTotal is never read. Missing status flags become an empty list.
        return OrderReviewEntity(
            from.status.flags ?: emptyList(),
            AmountParser.parse(from.subTotal),
            AmountParser.parse(from.total),
            AmountParser.parse(from.total),
            from.transactionalCurrency,
            AmountParser.parse(from.tax),
            from.fees,
            from.discounts
        )
    }
}
