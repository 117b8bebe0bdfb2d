/*
 * Holds one transaction record as an immutable data class. Only id and type are required. Every
 * other field is nullable and defaults to null, an empty string or zero, so partial data still
 * builds an instance.
 */
package com.brivobex.data.transaction.model

import com.brivobex.data.order.model.Item

data class TransactionEntity(
	val fees: List<Fee?>? = null,
	val id: String,
	val items: List<Item?>? = null,
	val paymentType: String? = "",
	val status: String? = "",
	val time: String? = null,
	val total: String? = "",
	val type: String,
	val logoImage: String? = null,
	val orderNote: String? = null,
	val venue: String? = "",
	val venueId: Int? = 0,
	val receiptNumber: String? = "",
	val paymentVendor: String? = "",
	val paymentDescription: String? = "",
	val venueContactInfo: VenueContactInfo? = null,
	val location: Location? = null,
) {
	companion object {
		const val PAYMENT_FAILED = "PAYMENT_FAILED"
		const val PENDING = "PENDING"
		const val ACCEPTED = "ACCEPTED"
		/**
		 * Status values mix separators: the rejection values use hyphens, while payment failure
		 * and timeout use underscores.
		 */
		const val REJECTED_TIMEOUT = "REJECTED-TIMEOUT"
		const val REJECTED_VENDOR = "REJECTED-VENDOR"
		const val SALES_ORDER = "salesorder"
		const val TOPUP = "topup"
		const val TIMEOUT = "TIME_OUT"
	}
}
