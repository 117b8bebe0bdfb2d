/*
 * Chainable setters implemented by CurrentLocationEpoxyModel: an optional bound callback and a
 * CharSequence id.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;

public interface CurrentLocationModelBuilder {
    CurrentLocationModelBuilder withCallback(OnModelBoundListener callback);

    CurrentLocationModelBuilder withId(CharSequence charSequence);
}
