/*
 * Groups a Client, a Response model and a response_type string into one object.
 */
package com.brivobex.remote.payments.request

import com.brivobex.data.payments.model.Response

data class Details(
    val client: Client,
    val response: Response,
    val response_type: String
)
