/*
 * Holds one promotion's name, subtitle and title as received in a slide.
 */
package com.brivobex.remote.ads.response

data class Promotion(
    val name: String,
    val subtitle: String,
    val title: String
)
