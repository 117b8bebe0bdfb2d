package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.airbnb.epoxy.M_2;

/**
 * Every method returns this builder type, so calls chain.
 */
public interface CurrentLocationModelBuilder {
    CurrentLocationModelBuilder withCallback(M_2 callback);

    CurrentLocationModelBuilder withId(CharSequence charSequence);
}
