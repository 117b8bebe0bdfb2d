/*
 * Landing-page payload wrapping the ad list, later converted by LandingPageResponseMapper.
 */
package com.brivobex.remote.ads.response

data class LandingPageResponse(
  val ads: List<LandingPageAd>
)
