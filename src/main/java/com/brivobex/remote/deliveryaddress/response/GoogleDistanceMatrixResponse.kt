/*
 * Holds a Google Distance Matrix reply, with field names following that API's JSON keys;
 * error_message stays null unless the reply supplies it.
 */
package com.brivobex.remote.deliveryaddress.response

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressDistanceMatrixEntity

class GoogleDistanceMatrixResponse(
    val destination_addresses: List<String>,
    val origin_addresses: List<String>,
    val rows: List<DeliveryAddressDistanceMatrixEntity>,
    val status: String,
    val error_message: String? = null
)
