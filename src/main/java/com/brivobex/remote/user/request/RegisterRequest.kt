package com.brivobex.remote.user.request

import i5.c_2

/**
 * Each field is sent under its annotated key, so renaming a property changes nothing on the wire.
 * Mobile alone may be null.
 */
data class RegisterRequest(
    @c_2("username")
    val userName: String,
    @c_2("password")
    val password: String,
    @c_2("passwordConfirm")
    val confirmPassword: String,
    @c_2("firstname")
    val firstName: String,
    @c_2("lastname")
    val lastName: String,
    @c_2("mobile")
    val mobile: String?,
)
