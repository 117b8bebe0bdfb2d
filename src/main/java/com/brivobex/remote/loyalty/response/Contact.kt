/*
 * Response model holding a contact's first and last name.
 */
package com.brivobex.remote.loyalty.response

data class Contact(
    val firstname: String,
    val lastname: String
)
