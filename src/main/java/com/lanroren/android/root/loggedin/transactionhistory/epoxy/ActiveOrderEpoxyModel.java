/*
 * Describes one active-order row for an Epoxy list. Chained setters fill in the active order,
 * order status, scheduled flag and a bound listener, and each one calls onMutation first. addTo
 * places the model in a controller and records its hashCode at that moment. handlePreBind and
 * handlePostBind compare the current hashCode against that record, and handlePostBind also calls
 * the listener after each bind.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import app.core.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.order.model.OrderStatus;
import com.brivobex.data.transaction.model.ActiveOrderEntity;

public class ActiveOrderEpoxyModel extends ActiveOrderItemModel implements GeneratedModel<app.core.EpoxyViewHolder>, ActiveOrderEpoxyModelBuilder {
    /**
     * Set through setCallback. Only whether it is null counts in equals and hashCode, so swapping
     * one listener for another leaves two models equal.
     */
    private OnModelBoundListener<ActiveOrderEpoxyModel, app.core.EpoxyViewHolder> onBindListener;

    @Override
    public void handlePostBind(app.core.EpoxyViewHolder object, int totalItemsBefore) {
        // The listener runs before the state check, so a listener that edits this model during the
        // bind makes the check below fail with the bind-call message.
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, totalItemsBefore);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", totalItemsBefore);
    }

    @Override 
    public ActiveOrderEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override 
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state when it is added. Any later setter call that changes hashCode
        // makes handlePreBind or handlePostBind fail.
        addWithDebugValidation(controller);
    }

    @Override 
    public ActiveOrderEpoxyModel setId(CharSequence id) {
        // The string goes to the base id(CharSequence), which turns it into the numeric id, so
        // equal strings give equal ids.
        super.id(id);
        return this;
    }

    @Override 
    protected int getDefaultLayout() {
        return 2131558506;
    }

    @Override 
    public ActiveOrderEpoxyModel setCallback(OnModelBoundListener<ActiveOrderEpoxyModel, app.core.EpoxyViewHolder> onBindListener) {
        onMutation();
        this.onBindListener = onBindListener;
        return this;
    }

    @Override 
    public ActiveOrderEpoxyModel setOrderStatus3(OrderStatus orderStatus) {
        // Every setter calls onMutation before storing, so the base model can reject a change to a
        // model that has already been added.
        onMutation();
        super.setOrderStatus(orderStatus);
        return this;
    }

    @Override 
    public ActiveOrderEpoxyModel setScheduled2(boolean scheduled) {
        onMutation();
        super.setScheduled(scheduled);
        return this;
    }

    @Override 
    public ActiveOrderEpoxyModel setActiveOrder(ActiveOrderEntity activeOrder) {
        onMutation();
        this.activeOrder = activeOrder;
        return this;
    }

    @Override 
    public String toString() {
        return "ActiveOrderEpoxyModel_{" +"activeOrder=" + activeOrder + ", " +"orderStatus=" + getOrderStatus() + ", " +"scheduled=" + isScheduled() + ", " +"margin=" + getMaxAgeHours() + "}" + super.toString();
    }

    @Override 
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActiveOrderEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ActiveOrderEpoxyModel that = (ActiveOrderEpoxyModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        // A null-safe match: two null orders are equal, one null and one non-null are not, and
        // otherwise ActiveOrderEntity.equals decides.
        if (activeOrder != null ?!activeOrder.equals(that.activeOrder) : that.activeOrder != null) {
            return false;
        }
        if (getOrderStatus() != null ?!getOrderStatus().equals(that.getOrderStatus()) : that.getOrderStatus() != null) {
            return false;
        }
        if (isScheduled() != that.isScheduled()) {
            return false;
        }
        if (getMaxAgeHours() != that.getMaxAgeHours()) {
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        // The three constant zero steps add nothing, but each multiplies the running value by 31.
        // For example, 2 becomes 2 × 31³ = 59582 before the order is mixed in.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (activeOrder != null ? activeOrder.hashCode() : 0);
        result = 31 * result + (getOrderStatus() != null ? getOrderStatus().hashCode() : 0);
        result = 31 * result + (isScheduled() ? 1 : 0);
        result = 31 * result + getMaxAgeHours();
        return result;
    }

    @Override 
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent parent) {
        // The parent is ignored, and each call returns a fresh app.core holder, the object later
        // handed to unbind and the listener.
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
