/*
 * Wraps a single service type string, which is empty by default.
 */
package com.brivobex.data.venue.entity

data class ServiceType(
    val type: String = ""
)
