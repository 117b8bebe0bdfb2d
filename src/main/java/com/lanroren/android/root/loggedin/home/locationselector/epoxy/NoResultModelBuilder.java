/*
 * Single chainable setter giving NoResultEpoxyModel a CharSequence id.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

public interface NoResultModelBuilder {
    NoResultModelBuilder withId(CharSequence charSequence);
}
