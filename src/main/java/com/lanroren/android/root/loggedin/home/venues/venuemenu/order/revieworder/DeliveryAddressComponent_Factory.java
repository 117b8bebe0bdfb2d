/*
 * Supplies the delivery-address component by handing the review-order fragment to the module's
 * listener method, rejecting a null result with NullPointerException.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressBuilder;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryAddressComponent_Factory implements Factory {
    private final Provider fragmentProvider;

    public DeliveryAddressComponent_Factory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static DeliveryAddressComponent_Factory create(Provider fragmentProvider) {
        return new DeliveryAddressComponent_Factory(fragmentProvider);
    }

    public static DeliveryAddressBuilder.DeliveryAddressComponent provideDeliveryAddressComponent(
            ReviewOrderFragment fragment) {
        return Preconditions.checkNotNullFromProvides(ReviewOrderBuilder.ReviewOrderModule.provideDeliveryAddressListener(fragment));
    }

    @Override
    public DeliveryAddressBuilder.DeliveryAddressComponent get() {
        // Each get() reads the fragment provider and calls the module method anew; the
        // review-order component caches the outcome with DoubleCheck.
        return provideDeliveryAddressComponent((ReviewOrderFragment) fragmentProvider.get());
    }
}
