/*
 * A builder contract with only an id setter, implemented by TransactionHistoryEmptyStateModel.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy;

public interface TransactionHistoryEmptyStateEpoxyModelBuilder {
    TransactionHistoryEmptyStateEpoxyModelBuilder setId(CharSequence id);
}
