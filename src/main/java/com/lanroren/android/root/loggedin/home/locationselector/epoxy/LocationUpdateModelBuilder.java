/*
 * Chainable setters for a model holding a LocationUpdate.Location: an id, the location and a
 * Function1 listener, each returning the builder.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.brivobex.data.location.LocationUpdate;
import kotlin.jvm.functions.Function1;

public interface LocationUpdateModelBuilder {
    LocationUpdateModelBuilder withId(CharSequence charSequence);

    LocationUpdateModelBuilder location(LocationUpdate.Location location);

    LocationUpdateModelBuilder listener(Function1 listener);
}
