/*
 * Request body giving a redeem quantity, held as a string rather than a number.
 */
package com.brivobex.remote.loyalty.request

data class RedeemRequest(
    val quantity:String
)
