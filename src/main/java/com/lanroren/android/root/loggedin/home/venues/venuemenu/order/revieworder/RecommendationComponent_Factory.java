/*
 * Derives the recommendation listener from the review-order fragment through the module method,
 * throwing NullPointerException if it returns null.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendationComponent_Factory implements Factory {
    private final Provider fragmentProvider;

    public RecommendationComponent_Factory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static RecommendationComponent_Factory create(Provider fragmentProvider) {
        return new RecommendationComponent_Factory(fragmentProvider);
    }

    public static RecommendationInteractor.Listener provideRecommendationComponent(ReviewOrderFragment fragment) {
        return Preconditions.checkNotNullFromProvides(ReviewOrderBuilder.ReviewOrderModule.provideRecommendationListener(fragment));
    }

    @Override
    public RecommendationInteractor.Listener get() {
        // Not cached here; the component wraps this factory in DoubleCheck, so
        // recommendationComponent() keeps returning the first listener.
        return provideRecommendationComponent((ReviewOrderFragment) fragmentProvider.get());
    }
}
