/*
 * Holds the slides for pop-up ads, with a non-null list.
 */
package com.brivobex.remote.ads.response

data class PopUpAds(
    val slides: List<Slide>
)
