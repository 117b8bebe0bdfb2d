package carousel

import com.airbnb.epoxy.CarouselModel_

/**
 * The horizontal carousel of ad cards: an Epoxy carousel model under the name the ad lists use.
 */
open class AdsCarouselModel : CarouselModel_()
