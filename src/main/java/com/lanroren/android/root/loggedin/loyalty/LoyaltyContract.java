/*
 * Declares a loyalty ActionableItem type for RIBs workflows, with no members of its own.
 */
package com.lanroren.android.root.loggedin.loyalty;

import com.uber.rib.workflow.core.ActionableItem;

public interface LoyaltyContract extends ActionableItem {

}
