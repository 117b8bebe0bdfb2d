/*
 * Address shape where only country, countryCode and postcode are non-null.
 */
package com.brivobex.remote.user.response

data class Primary(
    val address1: String?,
    val address2: String?,
    val country: String,
    val countryCode: String,
    val postcode: String,
    val suburb: String?
)
