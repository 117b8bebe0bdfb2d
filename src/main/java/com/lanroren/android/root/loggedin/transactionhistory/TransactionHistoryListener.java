/*
 * A marker interface that adds nothing to the RIB ActionableItem contract.
 */
package com.lanroren.android.root.loggedin.transactionhistory;

public interface TransactionHistoryListener extends com.uber.rib.workflow.core.ActionableItem {
}
