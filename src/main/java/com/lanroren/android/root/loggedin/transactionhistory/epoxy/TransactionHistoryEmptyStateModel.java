/*
 * Describes a list row with no data beyond an id and an optional bound listener, bound to a
 * TransactionHistoryEmptyStateEpoxyModel object. Equality rests on the base model plus whether a
 * listener is set. addTo records the hashCode, handlePreBind checks it before binding, and
 * handlePostBind calls the listener and then checks again. Its span size is always its first
 * argument.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class TransactionHistoryEmptyStateModel extends EpoxyModel<TransactionHistoryEmptyStateEpoxyModel> implements GeneratedModel<TransactionHistoryEmptyStateEpoxyModel>, TransactionHistoryEmptyStateEpoxyModelBuilder {
    /**
     * Only its presence is compared, so two models holding different listeners still count as
     * equal.
     */
    private OnModelBoundListener<TransactionHistoryEmptyStateModel, TransactionHistoryEmptyStateEpoxyModel> onBindListener;

    @Override
    public void handlePostBind(TransactionHistoryEmptyStateEpoxyModel object, int totalItemsBefore) {
        // Runs before the state check, so the listener must not change this model or the check
        // fails.
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, totalItemsBefore);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", totalItemsBefore);
    }

    @Override 
    public TransactionHistoryEmptyStateModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void bind(TransactionHistoryEmptyStateEpoxyModel object) {
        super.bind(object);
    }

    @Override
    public void bind(TransactionHistoryEmptyStateEpoxyModel object, EpoxyModel<?> previousModel) {
        // Both branches reach the base bind. With no fields there is nothing to update selectively
        // from the previous model.
        if (!(previousModel instanceof TransactionHistoryEmptyStateModel)) {
            bind(object);
            return;
        }
        super.bind(object);
    }

    @Override 
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override 
    public TransactionHistoryEmptyStateModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override 
    public int getSpanSize(int x, int y, int z) {
        return x;
    }

    @Override 
    protected int getDefaultLayout() {
        return 2131558598;
    }

    @Override 
    public String toString() {
        return "TransactionHistoryEmptyStateEpoxyModelModel_{" + "}" + super.toString();
    }

    @Override 
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransactionHistoryEmptyStateModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TransactionHistoryEmptyStateModel that = (TransactionHistoryEmptyStateModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        int result = super.hashCode();
        // The three zero steps only multiply by 31 each. With a listener and a base hash of 0, the
        // result is 1 × 31³ = 29791.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public void unbind(TransactionHistoryEmptyStateEpoxyModel object) {
        super.unbind(object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TransactionHistoryEmptyStateEpoxyModel object, int position) {
        // Fails if hashCode has changed since addTo, so any setter called after adding is caught
        // before the bind. The position is included in the message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
