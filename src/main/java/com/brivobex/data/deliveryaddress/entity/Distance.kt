/*
 * Holds a distance value and its text, defaulting to zero and empty.
 */
package com.brivobex.data.deliveryaddress.entity

data class Distance(val value: Int = 0, val text: String? = "")
