/*
 * Result of a payment intent operation, carrying only its identifier.
 */
package com.brivobex.remote.payments

data class IntentResult(val id: String)
