/*
 * States the recommendation interactor reports: Empty while a request runs, and Result with the
 * rows.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation

import com.brivobex.data.menu.entity.RefinedMenuItem

sealed class RecommendationState {

    data class Result(val recommendations: List<RefinedMenuItem>) : RecommendationState()

    object Empty : RecommendationState()
}
