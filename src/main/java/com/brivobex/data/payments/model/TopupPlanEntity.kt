/*
 * Pairs a top-up plan's integer id with its name, with value-based equality from the data class.
 */
package com.brivobex.data.payments.model

data class TopupPlanEntity(
    val id: Int,
    val name: String,
)
