/*
 * Pairs a state region code with a name, both required and non-null.
 */
package com.brivobex.data.deliveryaddress.entity

data class StateRegionsEntity(
        val code: String,
        val name: String
)
