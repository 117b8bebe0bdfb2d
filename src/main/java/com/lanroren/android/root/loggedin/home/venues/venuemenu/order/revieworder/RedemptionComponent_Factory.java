/*
 * Derives the redemption listener from the review-order fragment through the module method and
 * rejects a null result.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import com.lanroren.android.root.loggedin.redemption.RedemptionInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedemptionComponent_Factory implements Factory {
    private final Provider fragmentProvider;

    public RedemptionComponent_Factory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static RedemptionComponent_Factory create(Provider fragmentProvider) {
        return new RedemptionComponent_Factory(fragmentProvider);
    }

    public static RedemptionInteractor.RedemptionListener provideRedemptionComponent(ReviewOrderFragment fragment) {
        return Preconditions.checkNotNullFromProvides(ReviewOrderBuilder.ReviewOrderModule.provideRedemptionListener(fragment));
    }

    @Override
    public RedemptionInteractor.RedemptionListener get() {
        // Creates a listener on every get(); redemptionComponent() sees one value only because the
        // component caches this factory.
        return provideRedemptionComponent((ReviewOrderFragment) fragmentProvider.get());
    }
}
