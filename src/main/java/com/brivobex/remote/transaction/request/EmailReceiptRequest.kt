/*
 * Request body for the receipt email call: a transaction's id and type.
 */
package com.brivobex.remote.transaction.request

data class EmailReceiptRequest(
    val id: String,
    val type: String
)
