/*
 * Ads payload holding a list of slides and an integer rotate timeout.
 */
package com.brivobex.remote.order.response

data class Ads(
    val rotateTimeout: Int,
    
    val slides: List<Slide>
)
