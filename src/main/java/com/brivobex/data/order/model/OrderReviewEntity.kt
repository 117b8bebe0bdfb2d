package com.brivobex.data.order.model

import java.math.BigDecimal

data class OrderReviewEntity(
    val flags: List<String>,
    val subTotal: BigDecimal,
    val total: BigDecimal,
    val transactionalTotal: BigDecimal,
    val transactionalCurrency: String,
    val tax: BigDecimal,
    val fees: List<Adjustment>,
    val discounts: List<Adjustment>,
) {

    // Uses the identity hash code instead of the generated one.
    override fun hashCode(): Int {
        // Equality stays field-based, so equal reviews can hash differently and fail lookups in
        // hash-based collections.
        return super.hashCode()
    }
}
