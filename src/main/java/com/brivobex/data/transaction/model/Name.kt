/*
 * Pairs a nullable id with a nullable name, both without defaults.
 */
package com.brivobex.data.transaction.model

data class Name(
    val id: Int?,
    val name: String?
)
