package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation

/** The recommendation state under the name the review order list reads it by. */
typealias Recommendations = RecommendationState
