/*
 * Serves the data layer's ads source by calling Retrofit and converting each response into a
 * data-layer entity through the response mappers.
 */
package com.brivobex.remote.ads

import io.reactivex.Single
import com.brivobex.data.ads.AdsRemoteSource
import com.brivobex.data.ads.entity.BrivoBexAdsEntity
import com.brivobex.data.ads.entity.LandingPageResponseEntity
import com.brivobex.remote.ads.response.AdsResponseMapper
import com.brivobex.remote.ads.response.LandingPageResponseMapper
import javax.inject.Inject

class AdsRemoteSourceImpl @Inject constructor(
  private val adsApi: AdsApi
): AdsRemoteSource {
  override fun getAds(): Single<BrivoBexAdsEntity> =
    adsApi.getAds()
      .map(AdsResponseMapper::map)

  override fun getLandingPageAds(): Single<LandingPageResponseEntity> =
    adsApi.getLandingPageAds()
      .map(LandingPageResponseMapper::map)
}
