/*
 * Wraps an optional Geo; geo defaults to null when left unset.
 */
package com.brivobex.data.transaction.model

data class Location(
    val geo: Geo? = null
)
