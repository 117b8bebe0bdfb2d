package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import com.lanroren.android.root.loggedin.redemption.RedemptionInteractor;

import javax.inject.Provider;

/**
 * Supplies the redemption listener from the review-order fragment. Caching comes from the wrapping
 * provider.
 */
public final class RedemptionComponent_Factory implements V6.b_2 {
    private final Provider fragmentProvider;

    public RedemptionComponent_Factory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static RedemptionComponent_Factory create(Provider fragmentProvider) {
        return new RedemptionComponent_Factory(fragmentProvider);
    }

    /**
     * A null result from the module is rejected here.
     */
    public static RedemptionInteractor.RedemptionListener provideRedemptionComponent(ReviewOrderFragment fragment) {
        return V6.d_2.e(ReviewOrderBuilder.ReviewOrderModule.provideRedemptionComponent(fragment));
    }

    @Override
    public RedemptionInteractor.RedemptionListener get() {
        return provideRedemptionComponent((ReviewOrderFragment) fragmentProvider.get());
    }
}
