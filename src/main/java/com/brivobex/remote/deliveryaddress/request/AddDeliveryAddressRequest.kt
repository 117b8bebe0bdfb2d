/*
 * Request body for adding a delivery address; country is "Australia" unless given.
 */
package com.brivobex.remote.deliveryaddress.request

data class AddDeliveryAddressRequest(
    val address1: String,
    val address2: String,
    val suburb: String,
    val postcode: String,
    val state: String,
    val country: String = "Australia"
)
