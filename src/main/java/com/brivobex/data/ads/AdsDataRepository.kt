/*
 * Implements AdsRepository by handing both ad fetches straight to the injected AdsRemoteSource,
 * with no caching, mapping or error handling added.
 */
package com.brivobex.data.ads

import io.reactivex.Single
import com.brivobex.data.ads.entity.BrivoBexAdsEntity
import com.brivobex.data.ads.entity.LandingPageResponseEntity
import javax.inject.Inject

class AdsDataRepository @Inject constructor(private val adsRemoteSource: AdsRemoteSource): AdsRepository {

    override fun getAds(): Single<BrivoBexAdsEntity> = adsRemoteSource.getAds()

    override fun getLandingPageAds(): Single<LandingPageResponseEntity> = adsRemoteSource.getLandingPageAds()

}
