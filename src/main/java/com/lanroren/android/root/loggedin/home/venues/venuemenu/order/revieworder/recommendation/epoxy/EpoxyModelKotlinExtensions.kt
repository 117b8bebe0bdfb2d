package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy

import callbacks.Consumer
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.brivobex.data.menu.entity.RefinedMenuItem

/*
 * The builders Epoxy's processor writes for the recommendation rows, with the attribute names the
 * review order list uses given as extensions onto the setters of the model copies here.
 */

/** One recommended item row under its generated name. */
typealias RecommendationItemModel_ = RecommendationEpoxyModel

inline fun EpoxyController.recommendationCarousel(modelInitializer: RecommendationCarouselModel.() -> Unit) {
    RecommendationCarouselModel().apply(modelInitializer).addTo(this)
}

fun RecommendationCarouselModel.padding(padding: Carousel.Padding) = setPadding(padding)
fun RecommendationCarouselModel.models(models: List<EpoxyModel<*>>) = setModels(models)

fun RecommendationEpoxyModel.item(item: RefinedMenuItem) = menuItem(item)
fun RecommendationEpoxyModel.onClick(onClick: (RefinedMenuItem) -> Unit) = listener(Consumer<RefinedMenuItem> { onClick(it) })
