/*
 * Router for the recommendation unit; it only joins the interactor to its Dagger component.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation

import com.uber.rib.core.Router

class RecommendationPresenter(
    interactor: RecommendationInteractor,
    component: RecommendationComponent.RecommendationDaggerComponent
) : Router<RecommendationInteractor>(
    interactor,
    component
)
