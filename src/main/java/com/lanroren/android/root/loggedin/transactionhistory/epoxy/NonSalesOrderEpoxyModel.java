/*
 * Describes one transaction row for an Epoxy list, built on TransactionItemModel. Chained setters
 * set the transaction, order status, time visibility, bottom margin and a bound listener, each
 * calling onMutation first. addTo records the hashCode that handlePreBind and handlePostBind later
 * check, and handlePostBind calls the listener after each bind. equals and hashCode cover the
 * transaction, the status, both visibility flags and the margin, so a change to any of them after
 * adding trips those checks.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import app.core.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.order.model.OrderStatus;
import com.brivobex.data.transaction.model.TransactionEntity;

public class NonSalesOrderEpoxyModel extends TransactionItemModel implements GeneratedModel<app.core.EpoxyViewHolder>, TransactionEpoxyModelBuilder {
    /**
     * Only whether it is null affects equals and hashCode, so replacing one listener with another
     * keeps models equal.
     */
    private OnModelBoundListener<NonSalesOrderEpoxyModel, app.core.EpoxyViewHolder> onBindListener;

    @Override
    public void handlePostBind(app.core.EpoxyViewHolder object, int totalItemsBefore) {
        // Calling the listener before the check means any edit it makes to this model during the
        // bind is reported as a change during the bind call.
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, totalItemsBefore);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", totalItemsBefore);
    }

    @Override 
    public NonSalesOrderEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override 
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override 
    public NonSalesOrderEpoxyModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override 
    protected int getDefaultLayout() {
        return 2131558549;
    }

    @Override 
    public NonSalesOrderEpoxyModel setMargin(int bottomMarginDp) {
        onMutation();
        // Stored through setBottomMarginDp. The same value is read back by getBottomMarginDp in
        // equals, hashCode and toString.
        super.setBottomMarginDp(bottomMarginDp);
        return this;
    }

    @Override 
    public NonSalesOrderEpoxyModel setCallback(OnModelBoundListener<NonSalesOrderEpoxyModel, app.core.EpoxyViewHolder> onBindListener) {
        onMutation();
        this.onBindListener = onBindListener;
        return this;
    }

    @Override 
    public NonSalesOrderEpoxyModel setOrderStatus4(OrderStatus orderStatus) {
        onMutation();
        super.setOrderStatus(orderStatus);
        return this;
    }

    @Override 
    public NonSalesOrderEpoxyModel setShowTotal(boolean showTime) {
        onMutation();
        // The flag passed here is stored through setTimeVisible and read back through
        // isTimeVisible.
        super.setTimeVisible(showTime);
        return this;
    }

    @Override 
    public NonSalesOrderEpoxyModel setTransaction(TransactionEntity transaction) {
        onMutation();
        // Stored by reference in the inherited field. equals compares it with
        // TransactionEntity.equals, and a null matches only another null.
        this.transaction = transaction;
        return this;
    }

    @Override 
    public String toString() {
        return "TransactionEpoxyModel_{" +"transaction=" + transaction + ", " +"orderStatus=" + getOrderStatus() + ", " +"showTime=" + isTimeVisible() + ", " +"showTotal=" + isStatusInvisible() + ", " +"margin=" + getBottomMarginDp() + "}" + super.toString();
    }

    @Override 
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NonSalesOrderEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NonSalesOrderEpoxyModel that = (NonSalesOrderEpoxyModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if (transaction != null ?!transaction.equals(that.transaction) : that.transaction != null) {
            return false;
        }
        if (getOrderStatus() != null ?!getOrderStatus().equals(that.getOrderStatus()) : that.getOrderStatus() != null) {
            return false;
        }
        if (isTimeVisible() != that.isTimeVisible()) {
            return false;
        }
        // Compared although no setter in this class writes it, so its value comes from
        // TransactionItemModel.
        if (isStatusInvisible() != that.isStatusInvisible()) {
            return false;
        }
        if (getBottomMarginDp() != that.getBottomMarginDp()) {
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (transaction != null ? transaction.hashCode() : 0);
        result = 31 * result + (getOrderStatus() != null ? getOrderStatus().hashCode() : 0);
        result = 31 * result + (isTimeVisible() ? 1 : 0);
        result = 31 * result + (isStatusInvisible() ? 1 : 0);
        // The margin is added as a plain int at the last step. For example, margins of 8 and 16 on
        // otherwise equal models give hashes exactly 8 apart.
        result = 31 * result + getBottomMarginDp();
        return result;
    }

    @Override 
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent parent) {
        // The parent is ignored, and each call returns a fresh app.core holder.
        return new app.core.EpoxyViewHolder();
    }

    @Override
    public void unbind(app.core.EpoxyViewHolder object) {
        super.unbind(object);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, app.core.EpoxyViewHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
