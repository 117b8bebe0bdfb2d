/*
 * Converts the network ads payload into the data-layer entity, passing every slide through
 * SlidesMapper.
 */
package com.brivobex.remote.ads.response

import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.ads.entity.BrivoBexAdsEntity

internal object AdsResponseMapper {
  /**
   * Arguments are positional and must follow the entity's parameter order. Only the main group
   * keeps its rotation timeout, and the others pass null. A missing optional group maps to null
   * rather than to an empty group.
   */
  fun map(from: AdsResponse): BrivoBexAdsEntity =
    BrivoBexAdsEntity(
      // Ads
      AdGroupEntity(from.ads.rotateTimeout, from.ads.slides.map { SlidesMapper.map(it) }),
      // House ads
      AdGroupEntity(null, from.houseAds.slides.map { SlidesMapper.map(it) }),
      // Order status
      from.orderStatusAds?.slides?.let { slides ->
        AdGroupEntity(null, slides.map { SlidesMapper.map(it) })
      },
      // Checkout Ads
      from.checkoutAds?.slides?.let { slides ->
        AdGroupEntity(null, slides.map { SlidesMapper.map(it) })
      },
      // Wallet Ads
      from.walletAds?.slides?.let { slides ->
        AdGroupEntity(null, slides.map { SlidesMapper.map(it) })
      },
      // Popup Ads
      from.popupAds?.slides?.let { slides ->
        AdGroupEntity(null, slides.map { SlidesMapper.map(it) })
      }
    )
}
