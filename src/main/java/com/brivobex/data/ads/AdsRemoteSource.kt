/*
 * Contract for the remote ad source; each fetch returns an RxJava Single that emits one result or
 * an error.
 */
package com.brivobex.data.ads

import io.reactivex.Single
import com.brivobex.data.ads.entity.BrivoBexAdsEntity
import com.brivobex.data.ads.entity.LandingPageResponseEntity

interface AdsRemoteSource {

    fun getAds(): Single<BrivoBexAdsEntity>

    fun getLandingPageAds(): Single<LandingPageResponseEntity>
}
