/*
 * Registration payload whose Gson keys differ from some property names, for example
 * confirmPassword serializes as passwordConfirm.
 */
package com.brivobex.remote.user.request

import com.google.gson.annotations.SerializedName

/**
 * Only mobile is nullable; every other field must be given.
 */
data class RegisterRequest(
    @SerializedName("username")
    val userName: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("passwordConfirm")
    val confirmPassword: String,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("lastname")
    val lastName: String,
    @SerializedName("mobile")
    val mobile: String?,
)
