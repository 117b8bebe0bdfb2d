/*
 * Holds order-status ad slides with a rotation timeout; the slides may be absent.
 */
package com.brivobex.remote.ads.response

data class OrderStatusAds(
    val rotateTimeout: Int,
    val slides: List<Slide>? = null
)
