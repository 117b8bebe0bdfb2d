/*
 * Configures a fresh ad carousel model with the lambda, then adds it to the calling controller.
 */
package carousel

import com.airbnb.epoxy.EpoxyController

/** The builder Epoxy's processor writes for the ad carousel. */
inline fun EpoxyController.adsCarouselModel(modelInitializer: AdsCarouselModel.() -> Unit) {
    AdsCarouselModel().apply(modelInitializer).addTo(this)
}
