/*
 * Top-level ads payload: the home and house groups are required, while the order status, checkout,
 * wallet and popup groups default to null.
 */
package com.brivobex.data.ads.entity

data class BrivoBexAdsEntity(val homeAds: AdGroupEntity,
                           val houseAds: AdGroupEntity,
                           val orderStatusAds: AdGroupEntity? = null,
                           val checkoutAds: AdGroupEntity? = null,
                           val walletAds: AdGroupEntity? = null,
                           val popupAds: AdGroupEntity? = null)
