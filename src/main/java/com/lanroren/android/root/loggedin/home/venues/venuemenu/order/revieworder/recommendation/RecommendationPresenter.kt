package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation

import arch.BaseController

/**
 * Connects the recommendation interactor to its Dagger component through the base controller.
 */
internal class RecommendationPresenter(
    interactor: RecommendationInteractor,
    component: RecommendationComponent.RecommendationDaggerComponent
) : BaseController<RecommendationInteractor, RecommendationComponent.RecommendationDaggerComponent>(
    interactor = interactor,
    component = component
)
