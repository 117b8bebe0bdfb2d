package com.brivobex.remote.user.response

/**
 * Model holding a list of strings per field
 */
data class FieldsResponse(
    val email: List<String>? = null
)
