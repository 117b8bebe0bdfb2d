/*
 * Chainable setters implemented by EmptyStateEpoxyModel: its click action and a CharSequence id.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

public interface LocationEmptyStateModelBuilder {
    LocationEmptyStateModelBuilder withClickListener(functions.VoidAction voidAction);

    LocationEmptyStateModelBuilder withId(CharSequence charSequence);
}
