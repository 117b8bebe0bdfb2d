/*
 * Primary postal address whose street lines and suburb may be null while the other fields are
 * required.
 */
package com.brivobex.data.user.entity

data class Primary(
    val address1: String?,
    val address2: String?,
    val country: String,
    val countryCode: String,
    val postcode: String,
    val suburb: String?
)
