/*
 * Describes a list row with no data beyond an id and an optional bound listener, bound to an
 * ActiveOrdersEmptyStateEpoxyModel object. Because it holds no fields, equality rests on the base
 * model plus whether a listener is set. addTo records the hashCode, handlePreBind and
 * handlePostBind check it, and handlePostBind calls the listener after each bind. Its span size is
 * always its first argument.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ActiveOrdersEmptyStateEpoxyModel2 extends EpoxyModel<ActiveOrdersEmptyStateEpoxyModel> implements GeneratedModel<ActiveOrdersEmptyStateEpoxyModel>, ActiveOrdersEmptyStateEpoxyModelBuilder {
    /**
     * Set only through the inherited builder path. Just its presence, not which listener it is,
     * takes part in equals and hashCode.
     */
    private OnModelBoundListener<ActiveOrdersEmptyStateEpoxyModel2, ActiveOrdersEmptyStateEpoxyModel> onBindListener;

    @Override
    public void handlePostBind(ActiveOrdersEmptyStateEpoxyModel object, int totalItemsBefore) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, totalItemsBefore);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", totalItemsBefore);
    }

    @Override 
    public ActiveOrdersEmptyStateEpoxyModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void bind(ActiveOrdersEmptyStateEpoxyModel object) {
        super.bind(object);
    }

    @Override
    public void bind(ActiveOrdersEmptyStateEpoxyModel object, EpoxyModel<?> previousModel) {
        // Whatever the previous model was, both branches end in a full base bind, since the model
        // has no fields to compare.
        if (!(previousModel instanceof ActiveOrdersEmptyStateEpoxyModel2)) {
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
    public ActiveOrdersEmptyStateEpoxyModel2 setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override 
    public int getSpanSize(int x, int y, int z) {
        return x;
    }

    @Override 
    protected int getDefaultLayout() {
        return 2131558558;
    }

    @Override 
    public String toString() {
        return "ActiveOrdersEmptyStateEpoxyModelModel_{" + "}" + super.toString();
    }

    @Override 
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActiveOrdersEmptyStateEpoxyModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ActiveOrdersEmptyStateEpoxyModel2 that = (ActiveOrdersEmptyStateEpoxyModel2) o;
        // Two instances that both have a listener, or both lack one, compare equal once the base
        // fields match.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        // The constant zero steps only scale the value by 31 each. A base hash of 1 with no
        // listener yields 1 × 31⁴ = 923521.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public void unbind(ActiveOrdersEmptyStateEpoxyModel object) {
        super.unbind(object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ActiveOrdersEmptyStateEpoxyModel object, int position) {
        // Fails if any change since addTo has altered hashCode before binding starts. The position
        // goes into the failure message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
