/*
 * Holds a numeric status code and a version string as one immutable value.
 */
package com.brivobex.remote.config.response

data class Status(
    val code: Int,
    val version: String
)
