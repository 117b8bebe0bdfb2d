/*
 * Wraps the customer object that arrives under the JSON key "customer".
 */
package com.brivobex.remote.user.response

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("customer") val customer: CustomerResponse
)
