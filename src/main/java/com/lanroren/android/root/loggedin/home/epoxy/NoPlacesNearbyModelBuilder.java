/*
 * Chainable setters for the row's id and its click action, each returning the builder.
 */
package com.lanroren.android.root.loggedin.home.epoxy;

import functions.VoidAction;

public interface NoPlacesNearbyModelBuilder {

    NoPlacesNearbyModelBuilder id(CharSequence key);

    NoPlacesNearbyModelBuilder onClick(VoidAction retryClickListener);
}
