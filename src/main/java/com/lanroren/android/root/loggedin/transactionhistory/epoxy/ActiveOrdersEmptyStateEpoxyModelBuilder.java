/*
 * A builder contract with only an id setter, implemented by ActiveOrdersEmptyStateEpoxyModel2.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy;

public interface ActiveOrdersEmptyStateEpoxyModelBuilder {
    ActiveOrdersEmptyStateEpoxyModelBuilder setId(CharSequence id);
}
