/*
 * Actions the home screen exposes to workflows: show a message, and produce Steps that observe the
 * search, venue and address states.
 */
package com.lanroren.android.root.loggedin.home;

import com.uber.rib.workflow.core.ActionableItem;
import com.uber.rib.workflow.core.Step;

public interface HomeContract extends ActionableItem {

    void showMessage(String s);

    Step observeSearchState();

    Step observeVenueState();

    Step observeAddressState();
}
