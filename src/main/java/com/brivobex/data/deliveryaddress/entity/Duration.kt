/*
 * Holds a duration value and its text, defaulting to zero and empty.
 */
package com.brivobex.data.deliveryaddress.entity

data class Duration(val value: Int = 0, val text: String? = "")
