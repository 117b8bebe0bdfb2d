/*
 * Builds the review-order router from four providers, the component, view, fragment and
 * full-screen view, by passing them to the module's router method. Despite the presenter name, the
 * product is a ReviewOrderRouter.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import com.lanroren.android.util.views.FullScreenView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewOrderPresenter_Factory implements Factory {
    private final Provider componentProvider;

    private final Provider viewProvider;

    private final Provider fragmentProvider;

    private final Provider viewsProvider;

    public ReviewOrderPresenter_Factory(Provider componentProvider, Provider viewProvider,
            Provider fragmentProvider, Provider viewsProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.fragmentProvider = fragmentProvider;
        this.viewsProvider = viewsProvider;
    }

    public static ReviewOrderPresenter_Factory create(Provider componentProvider,
            Provider viewProvider,
            Provider fragmentProvider,
            Provider viewsProvider) {
        return new ReviewOrderPresenter_Factory(componentProvider, viewProvider, fragmentProvider, viewsProvider);
    }

    /**
     * Throws NullPointerException if the module returns null, so a null router never reaches the
     * caller.
     */
    public static ReviewOrderRouter newInstance(ReviewOrderBuilder.ReviewOrderComponent component,
            ReviewOrderView view, ReviewOrderFragment fragment,
            FullScreenView views) {
        return Preconditions.checkNotNullFromProvides(ReviewOrderBuilder.ReviewOrderModule.provideReviewOrderRouter(component,
                view,
                fragment,
                views));
    }

    @Override
    public ReviewOrderRouter get() {
        // Reads every provider on each call, including the uncached full-screen view provider; the
        // component caches this factory's result, so that happens once.
        return newInstance((ReviewOrderBuilder.ReviewOrderComponent) componentProvider.get(),
                (ReviewOrderView) viewProvider.get(),
                (ReviewOrderFragment) fragmentProvider.get(),
                (FullScreenView) viewsProvider.get());
    }
}
