/*
 * Top-level ads payload: the main and house groups are required, while the four other groups are
 * nullable and default to null.
 */
package com.brivobex.remote.ads.response

import com.brivobex.remote.Status

data class AdsResponse(
  val ads: Ads,

  val houseAds: HouseAds,

  val orderStatusAds: OrderStatusAds? = null,

  val checkoutAds: CheckoutAds? = null,

  val walletAds: WalletAds? = null,

  val popupAds: PopUpAds? = null,

  val status: Status
)
