/*
 * One order adjustment with all fields as strings, plus the service fee constant.
 */
package com.brivobex.data.order.model

data class Adjustment(
        val amount: String,
        val description: String,
        val name: String,
        val type: String
) {
    companion object {
        const val SERVICE_FEE = "servicefee"
    }
}
