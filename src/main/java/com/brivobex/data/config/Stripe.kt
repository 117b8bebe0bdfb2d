/*
 * Carries Stripe settings: a publishable key, accepted card network names and a version string.
 */
package com.brivobex.data.config

data class Stripe(
    val publishableKey: String,
    val supportedCardNetworks: List<String>,
    val version: String,
)
