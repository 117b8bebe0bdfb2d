/*
 * Chainable setters for the row's id and retry click action.
 */
package com.lanroren.android.root.loggedin.home.epoxy;

import functions.VoidAction;

public interface NoInternetModelBuilder {

    NoInternetModelBuilder id(CharSequence key);

    NoInternetModelBuilder onClick(VoidAction retryClickListener);
}
