/*
 * Declares Retrofit GET endpoints that return ad payloads as RxJava Singles.
 */
package com.brivobex.remote.ads

import retrofit2.http.GET
import io.reactivex.Single
import com.brivobex.remote.ads.response.AdsResponse
import com.brivobex.remote.ads.response.LandingPageResponse

private const val ADS_URL = "ads"
/**
 * Built from ADS_URL, so this resolves to ads/landing-page.
 */
private const val LANDING_PAGE_ADS_URL = "$ADS_URL/landing-page"

interface AdsApi {
  @GET(ADS_URL)
  fun getAds(): Single<AdsResponse>

  @GET(LANDING_PAGE_ADS_URL)
  fun getLandingPageAds(): Single<LandingPageResponse>
}
