/*
 * Chainable setters implemented by NoLocationEpoxyModel2: a click action and a CharSequence id.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

public interface NoLocationModelBuilder {
    NoLocationModelBuilder withClickListener(functions.VoidAction voidAction);

    NoLocationModelBuilder withId(CharSequence charSequence);
}
