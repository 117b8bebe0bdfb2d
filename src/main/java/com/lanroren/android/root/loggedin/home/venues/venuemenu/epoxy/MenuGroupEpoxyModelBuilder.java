/*
 * Lists the chainable setters that CategoryModel implements to build a menu category row: a title,
 * ids, a click action and the expanded state.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import functions.VoidAction;

public interface MenuGroupEpoxyModelBuilder {
    MenuGroupEpoxyModelBuilder setGroupTitle(CharSequence paramCharSequence);

    MenuGroupEpoxyModelBuilder setIds(Number... paramVarArgs);

    MenuGroupEpoxyModelBuilder setClickListener(VoidAction paramVoidAction);

    MenuGroupEpoxyModelBuilder setExpanded(boolean paramBoolean);
}
