/*
 * Describes a delivery address with optional id, country, travel method, distance, duration and
 * location; travelMethod defaults to "walking" when it is not given.
 */
package com.brivobex.data.deliveryaddress.entity

data class DeliveryAddressEntity(val id: String? = "",
                                 val address1: String,
                                 val address2: String,
                                 val suburb: String,
                                 val postcode: String,
                                 val state: String,
                                 val country: String? = "",
                                 val travelMethod: String? = "walking",
                                 val distance: Distance? = null,
                                 val duration: Duration? = null,
                                 val geo: GeoLocation? = null) {

    /**
     * Country is left out and empty parts keep their commas, e.g. address2 "" gives "1 Main St, ,
     * Hill, NSW 2000".
     */
    val deliveryAddress: String get() = "$address1, $address2, $suburb, $state $postcode"
}
