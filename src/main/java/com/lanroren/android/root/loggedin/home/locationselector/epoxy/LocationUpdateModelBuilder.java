package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.brivobex.data.location.LocationUpdate;

/**
 * Every method returns this builder type, so calls chain.
 */
public interface LocationUpdateModelBuilder {
    LocationUpdateModelBuilder withId(CharSequence charSequence);

    LocationUpdateModelBuilder withLocation(LocationUpdate.Location location);

    LocationUpdateModelBuilder withSelectListener(E7.l_2 listener);
}
