/*
 * Adds one action, resetLoadingState, on top of the RIB workflow ActionableItem.
 */
package com.lanroren.android.root.loggedin.payments;

public interface PaymentsContract extends com.uber.rib.workflow.core.ActionableItem {

  void resetLoadingState();
}
