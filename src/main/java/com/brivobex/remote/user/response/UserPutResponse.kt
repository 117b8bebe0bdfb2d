/*
 * Carries a status plus optional field details, and can be rebuilt from a raw JSON error body with
 * Gson.
 */
package com.brivobex.remote.user.response

import com.google.gson.Gson
import com.brivobex.remote.Status

data class UserPutResponse(
    val status: Status,
    val fields: FieldsResponse? = null
) {
    companion object {
        fun fromErrorBody(errorBody: String): UserPutResponse {
            return Gson().fromJson(errorBody, UserPutResponse::class.java)
        }
    }
}
