/*
 * Required house ad group, mapped with its slides but no rotation timeout.
 */
package com.brivobex.remote.ads.response

data class HouseAds(
  val slides: List<Slide>,
)
