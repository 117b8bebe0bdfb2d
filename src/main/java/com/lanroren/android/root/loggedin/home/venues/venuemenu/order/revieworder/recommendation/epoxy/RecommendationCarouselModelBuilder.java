/*
 * Declares the carousel model's chainable setters for a key id, the required model list and a
 * padding. RecommendationCarouselModel implements each setter by returning itself.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy;

import com.airbnb.epoxy.Carousel;

import java.util.List;

public interface RecommendationCarouselModelBuilder {


    RecommendationCarouselModelBuilder id(CharSequence key);


    RecommendationCarouselModelBuilder setModels(List models);

    RecommendationCarouselModelBuilder setPadding(Carousel.Padding padding);
}
