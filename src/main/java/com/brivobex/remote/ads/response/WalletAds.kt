/*
 * Holds the slides for wallet ads, with a non-null list.
 */
package com.brivobex.remote.ads.response

data class WalletAds(
    val slides: List<Slide>
)
