/*
 * Sign-up payload passed to createUser, in which only mobileNo may be null.
 */
package com.brivobex.data.user.entity

data class CreateUserFields(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val mobileNo: String?
)
