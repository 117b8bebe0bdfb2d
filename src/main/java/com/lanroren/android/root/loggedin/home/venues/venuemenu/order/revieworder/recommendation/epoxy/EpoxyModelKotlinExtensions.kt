/*
 * Adds the controller-side builder for the recommendations carousel and gives the row model its
 * generated name.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy

import com.airbnb.epoxy.EpoxyController

/*
 * The builders Epoxy's processor writes for the recommendation rows; the attribute names the review
 * order list uses are given in the review order epoxy package.
 */

/** One recommended item row under its generated name. */
typealias RecommendationItemModel_ = RecommendationEpoxyModel

/**
 * The block has to set the carousel's models and padding, because addTo runs as soon as the block
 * returns.
 */
inline fun EpoxyController.recommendationCarousel(modelInitializer: RecommendationCarouselModel.() -> Unit) {
    RecommendationCarouselModel().apply(modelInitializer).addTo(this)
}
