/*
 * Image reference that pairs a type string with a URL.
 */
package com.brivobex.data.venue.entity

data class Image(val type: String, val url: String)
