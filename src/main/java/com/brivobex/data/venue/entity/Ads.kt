/*
 * Ad slides, with a rotation timeout that defaults to zero.
 */
package com.brivobex.data.venue.entity

data class Ads(val rotateTimeout: Int = 0, val slides: List<Slide> = listOf())
