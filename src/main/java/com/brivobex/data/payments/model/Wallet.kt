/*
 * Describes one card transaction record with its amount, capture state, card details, response
 * codes and dates, plus two free-form JSON objects for addendum data and metadata.
 */
package com.brivobex.data.payments.model

import com.google.gson.JsonObject
import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so partial instances can be built with named
 * arguments; the amount appears both as an Int and as a BigDecimal.
 */
data class Wallet(
    val addendum_data: JsonObject? = null,
    val amount: Int? = null,
    val authorization: String? = null,
    val captured: Boolean? = null,
    val captured_amount: Int? = null,
    val card_category: String? = null,
    val card_expiry: String? = null,
    val card_holder: String? = null,
    val card_number: String? = null,
    val card_subcategory: String? = null,
    val card_token: String? = null,
    val card_type: String? = null,
    val currency: String? = null,
    val cvv_match: String? = null,
    val decimal_amount: BigDecimal? = null,
    val id: String? = null,
    val message: String? = null,
    val metadata: JsonObject? = null,
    val reference: String? = null,
    val response_code: String? = null,
    val rrn: String? = null,
    val settlement_date: String? = null,
    val successful: Boolean? = null,
    val transaction_date: String? = null,
    val transaction_id: String? = null,
    val type: String? = null
)
