/*
 * Lists the chainable setters MenuReportingModel implements: a model id and a click action.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import functions.VoidAction;

public interface MenuReportingEpoxyModelBuilder {
    MenuReportingEpoxyModelBuilder setModelId(CharSequence paramCharSequence);

    MenuReportingEpoxyModelBuilder setClickListener(VoidAction paramVoidAction);
}
