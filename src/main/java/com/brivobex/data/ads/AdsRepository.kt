/*
 * Repository contract for ads that mirrors AdsRemoteSource; AdsDataRepository implements it.
 */
package com.brivobex.data.ads

import io.reactivex.Single
import com.brivobex.data.ads.entity.BrivoBexAdsEntity
import com.brivobex.data.ads.entity.LandingPageResponseEntity

interface AdsRepository  {

    fun getAds(): Single<BrivoBexAdsEntity>

    fun getLandingPageAds(): Single<LandingPageResponseEntity>
}
