/*
 * Builds the ad list for the payments screen from the group stored by setWalletAds. One ad becomes
 * a standalone single model. Any other count, including zero, becomes a carousel with id
 * "walletAds". Every model gets the same filled flag, aspect ratio and selection callback.
 */
package com.lanroren.android.root.loggedin.payments.epoxy

import callbacks.Consumer
import carousel.AdsCarouselModel
import com.airbnb.epoxy.EpoxyController
import com.brivobex.data.ads.entity.AdEntity
import com.brivobex.data.ads.entity.AdGroupEntity

class PaymentAdsController(
  private val onAdSelected: (AdEntity) -> Unit
) : EpoxyController() {

  private var walletAds: AdGroupEntity? = null
  private var isFilled: Boolean = false
  private var aspectRatio: Float = 0.0f

  override fun buildModels() {
    walletAds?.let { ads ->
      if (ads.ads.size == 1) {
        ads.ads.firstOrNull()?.let {
          add(
            PaymentAdModel()
              .id(it.hashCode().toLong())
              .setAd(it)
              .setAdSingle(true)
              .setFilled(isFilled)
              .setAspectRatio(aspectRatio)
              .setAdListener(Consumer<AdEntity> { ad -> onAdSelected(ad) })
          )
        }
      } else {
        val models = ads.ads.map { ad ->
          PaymentAdModel()
            .id(ad.hashCode().toLong())
            .setAd(ad)
            .setFilled(isFilled)
            .setAdSingle(false)
            .setAspectRatio(aspectRatio)
            .setAdListener(Consumer<AdEntity> { onAdSelected(it) })
        }

        add(
          AdsCarouselModel()
            .id("walletAds")
            .models(models)
            .paddingDp(0)
        )
      }
    }
  }

  /**
   * Leaving out the two defaults resets filled to false and the ratio to 0, rather than keeping
   * the earlier values.
   */
  fun setWalletAds(ads: AdGroupEntity?, isFilled: Boolean = false, aspectRatio: Float = 0.0f) {
    this.walletAds = ads
    this.isFilled = isFilled
    this.aspectRatio = aspectRatio
    requestModelBuild()
  }
}
