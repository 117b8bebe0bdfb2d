/*
 * Epoxy model that binds a LocationEmptyStateEpoxyModel view across the whole row and wires its
 * action click listener. A full bind sets the listener, a rebind against a previous model of this
 * class touches it only when its nullness changed, and unbinding clears it to null so a recycled
 * view keeps no listener. addTo registers the model and records its state for the checks in
 * handlePreBind and handlePostBind, which is why every setter calls onMutation first.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class EmptyStateEpoxyModel extends EpoxyModel implements GeneratedModel, LocationEmptyStateModelBuilder {
    private OnModelBoundListener boundCallback;
    /**
     * Starts null, so a model built without withClickListener binds a null listener.
     */
    private functions.VoidAction clickListener = null;

    @Override
    public void unbind(Object viewHolder) {
        bindPlain((LocationEmptyStateEpoxyModel) viewHolder);
    }

    @Override
    public void bind(Object view) {
        bindEmptyState((LocationEmptyStateEpoxyModel) view);
    }

    @Override
    public void bind(Object view, EpoxyModel previousModel) {
        bindWithPrevious((LocationEmptyStateEpoxyModel) view, previousModel);
    }

    public void bindEmptyState(LocationEmptyStateEpoxyModel locationEmptyStateEpoxyModel) {
        super.bind(locationEmptyStateEpoxyModel);
        // Binds the listener even when it is null, replacing whatever the view held before.
        locationEmptyStateEpoxyModel.setOnActionClickListener(this.clickListener);
    }

    public void bindWithPrevious(LocationEmptyStateEpoxyModel locationEmptyStateEpoxyModel, EpoxyModel previousModel) {
        // A previous model of another class gives no basis for comparison, so everything is bound
        // afresh.
        if (!(previousModel instanceof EmptyStateEpoxyModel)) {
            bindEmptyState(locationEmptyStateEpoxyModel);
            return;
        }
        EmptyStateEpoxyModel that = (EmptyStateEpoxyModel) previousModel;
        super.bind(locationEmptyStateEpoxyModel);
        // Re-sets the listener only when exactly one side is null; with both non-null the view
        // keeps the listener bound earlier, matching equals, which also compares only nullness.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            locationEmptyStateEpoxyModel.setOnActionClickListener(this.clickListener);
        }
    }

    /**
     * A null boundCallback is skipped; validateStateHasNotChangedSinceAdded is still called with the same position.
     */
    public void dispatchBind(LocationEmptyStateEpoxyModel locationEmptyStateEpoxyModel, int offset) {
        OnModelBoundListener callback = this.boundCallback;
        if (callback != null) {
            callback.onModelBound(this, locationEmptyStateEpoxyModel, offset);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", offset);
    }

    public void dispatchAddedBind(EpoxyViewHolder boundModel, LocationEmptyStateEpoxyModel locationEmptyStateEpoxyModel, int position) {
        // Only the position reaches the check; the holder and view are ignored.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EmptyStateEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EmptyStateEpoxyModel withId(CharSequence layoutRes) {
        super.id(layoutRes);
        return this;
    }

    /**
     * onMutation runs before the listener is replaced; keep that order.
     */
    @Override
    public EmptyStateEpoxyModel withClickListener(functions.VoidAction clickListener2) {
        onMutation();
        this.clickListener = clickListener2;
        return this;
    }

    protected int getDefaultLayout() {
        // Epoxy inflates this layout, and the bind methods cast its root to
        // LocationEmptyStateEpoxyModel.
        return 2131558571;
    }

    public void bindPlain(LocationEmptyStateEpoxyModel locationEmptyStateEpoxyModel) {
        super.unbind(locationEmptyStateEpoxyModel);
        // Clearing the listener after the base unbind stops a recycled view from invoking this
        // model's action.
        locationEmptyStateEpoxyModel.setOnActionClickListener(null);
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full span count, e.g. 2 of 2 in a two-column grid.
        return totalSpanCount;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object view, int position) {
        dispatchAddedBind(viewHolder, (LocationEmptyStateEpoxyModel) view, position);
    }

    @Override
    public void handlePostBind(Object view, int position) {
        dispatchBind((LocationEmptyStateEpoxyModel) view, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyStateEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EmptyStateEpoxyModel that = (EmptyStateEpoxyModel) o;
        if ((this.boundCallback == null) != (that.boundCallback == null)) {
            return false;
        }
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * 923521 is 31 to the fourth; with base hash 2 and both listeners set the result is
     * (2*31+1)*923521+1 = 58181824.
     */
    @Override
    public int hashCode() {
        // listeners count only by whether they are set
        return (((super.hashCode() * 31) + (this.boundCallback != null ? 1 : 0)) * 923521) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LocationEmptyStateEpoxyModelModel_{}" + super.toString();
    }

    /**
     * super.addTo runs first, then addWithDebugValidation with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}
