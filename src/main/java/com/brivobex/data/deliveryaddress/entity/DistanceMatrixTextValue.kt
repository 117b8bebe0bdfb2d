/*
 * Pairs display text with an integer value for matrix distances and durations.
 */
package com.brivobex.data.deliveryaddress.entity

data class DistanceMatrixTextValue(val text: String, val value: Int)
