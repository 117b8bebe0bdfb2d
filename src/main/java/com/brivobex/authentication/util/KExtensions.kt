/*
 * Parses a failed auth Retrofit response's error body into AuthErrorBody with Gson.
 */
package com.brivobex.authentication.util

import com.google.gson.Gson
import com.brivobex.authentication.exception.AuthErrorBody
import com.brivobex.authentication.model.AuthEntity
import retrofit2.Response

fun Response<AuthEntity>.getAuthErrorBody(): AuthErrorBody {
    // An absent error body makes fromJson return null, so the !! throws.
    return Gson().fromJson(this.errorBody()?.string(), AuthErrorBody :: class.java)!!
}
