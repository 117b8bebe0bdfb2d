/*
 * The chained setter contract for NonSalesOrderEpoxyModel, whose methods narrow each return type
 * to the model itself. The listener given to setCallback is the one the model calls after each
 * bind.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.order.model.OrderStatus;
import com.brivobex.data.transaction.model.TransactionEntity;

public interface TransactionEpoxyModelBuilder {
    TransactionEpoxyModelBuilder setMargin(int bottomMarginDp);

    TransactionEpoxyModelBuilder setShowTotal(boolean showTotal);

    TransactionEpoxyModelBuilder setId(CharSequence id);

    TransactionEpoxyModelBuilder setCallback(OnModelBoundListener<NonSalesOrderEpoxyModel, app.core.EpoxyViewHolder> callback);

    TransactionEpoxyModelBuilder setOrderStatus4(OrderStatus orderStatus);

    TransactionEpoxyModelBuilder setTransaction(TransactionEntity transaction);
}
