package com.brivobex.data.order.model

import java.math.BigDecimal
import java.util.Objects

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

    // Hashes the same fields that equality compares.
    override fun hashCode(): Int {
        // Equality is field-based, so equal reviews hash alike and are found in
        // hash-based collections.
        return Objects.hash(flags, subTotal, total, transactionalTotal, transactionalCurrency, tax, fees, discounts)
    }
}
