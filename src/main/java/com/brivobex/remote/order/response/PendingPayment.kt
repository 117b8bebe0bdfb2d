/*
 * Pending payment fields, all nullable strings with snake_case names: checkout URL, return path
 * and success URL.
 */
package com.brivobex.remote.order.response

data class PendingPayment(
    val checkout_url: String? = null,
    val return_path: String? = null,
    val success_url: String? = null
)
