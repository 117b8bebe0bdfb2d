/*
 * Response model of a loyalty's count, threshold and freeCoffee tallies; images and name may be
 * absent and default to null.
 */
package com.brivobex.remote.loyalty.response

data class Loyalty(
    val count: Int,
    val freeCoffee: Int,
    val images: List<Image>? = null,
    val name: String? = null,
    val productGroup: String,
    val threshold: Int,
    val type: String
)
