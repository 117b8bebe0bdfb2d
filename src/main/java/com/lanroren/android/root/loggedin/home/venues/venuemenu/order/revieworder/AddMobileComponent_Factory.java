/*
 * Supplies the add-mobile component by passing the review-order fragment to the module's listener
 * method; a null result throws NullPointerException.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile.AddMobileBuilder;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddMobileComponent_Factory implements Factory {
    private final Provider fragmentProvider;

    public AddMobileComponent_Factory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static AddMobileBuilder.AddMobileComponent provideAddMobileComponent(ReviewOrderFragment fragment) {
        return Preconditions.checkNotNullFromProvides(ReviewOrderBuilder.ReviewOrderModule.provideAddMobileListener(fragment));
    }

    public static AddMobileComponent_Factory create(Provider fragmentProvider) {
        return new AddMobileComponent_Factory(fragmentProvider);
    }

    @Override
    public AddMobileBuilder.AddMobileComponent get() {
        // No caching happens here: each get() calls the module method again, and the component
        // wraps this factory in DoubleCheck for one shared value.
        return provideAddMobileComponent((ReviewOrderFragment) fragmentProvider.get());
    }
}
