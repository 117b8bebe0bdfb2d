/*
 * The chained setter contract that ActiveOrderEpoxyModel implements. Each method returns the
 * builder so calls can be strung together, and the model narrows each return type to itself.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.order.model.OrderStatus;
import com.brivobex.data.transaction.model.ActiveOrderEntity;

public interface ActiveOrderEpoxyModelBuilder {
    ActiveOrderEpoxyModelBuilder setActiveOrder(ActiveOrderEntity activeOrder);

    ActiveOrderEpoxyModelBuilder setScheduled2(boolean scheduled);

    ActiveOrderEpoxyModelBuilder setId(CharSequence id);

    ActiveOrderEpoxyModelBuilder setCallback(OnModelBoundListener<ActiveOrderEpoxyModel, app.core.EpoxyViewHolder> callback);

    ActiveOrderEpoxyModelBuilder setOrderStatus3(OrderStatus orderStatus);
}
