/*
 * Epoxy model that binds a NoLocationView across the whole row and manages the view's action click
 * listener. A full bind sets the listener, a rebind against an earlier NoLocationEpoxyModel2 sets
 * it only if its nullness changed, and unbind sets it back to null. Setters go through onMutation
 * because addTo records the model's state and the pre- and post-bind hooks check it has not
 * changed since.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class NoLocationEpoxyModel2 extends EpoxyModel implements GeneratedModel, NoLocationModelBuilder {
    private OnModelBoundListener boundCallback;
    /**
     * Null until withClickListener is called, and a null value is bound as is.
     */
    private functions.VoidAction clickListener = null;

    @Override
    public void unbind(Object viewHolder) {
        bindPlain((NoLocationView) viewHolder);
    }

    @Override
    public void bind(Object view) {
        bindNoLocation((NoLocationView) view);
    }

    @Override
    public void bind(Object view, EpoxyModel previousModel) {
        // Epoxy passes the previously bound model here on a rebind; bindWithPrevious limits the
        // work to what changed.
        bindWithPrevious((NoLocationView) view, previousModel);
    }

    public void bindNoLocation(NoLocationView noLocationView) {
        super.bind(noLocationView);
        noLocationView.setOnActionClickListener(this.clickListener);
    }

    public void bindWithPrevious(NoLocationView noLocationView, EpoxyModel previousModel) {
        if (!(previousModel instanceof NoLocationEpoxyModel2)) {
            // With no earlier model of this class to compare against, the full bind runs.
            bindNoLocation(noLocationView);
            return;
        }
        NoLocationEpoxyModel2 that = (NoLocationEpoxyModel2) previousModel;
        super.bind(noLocationView);
        // For example, a previous listener of null and a new one that is set re-sets it; both set
        // leaves the view with the earlier listener.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            noLocationView.setOnActionClickListener(this.clickListener);
        }
    }

    /**
     * A null boundCallback is skipped; validateStateHasNotChangedSinceAdded is still called with the same position.
     */
    public void dispatchBind(NoLocationView noLocationView, int offset) {
        OnModelBoundListener callback = this.boundCallback;
        if (callback != null) {
            // The callback runs before the state check, so the check also sees any change the
            // callback makes.
            callback.onModelBound(this, noLocationView, offset);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", offset);
    }

    public void dispatchAddedBind(EpoxyViewHolder boundModel, NoLocationView noLocationView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NoLocationEpoxyModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NoLocationEpoxyModel2 withId(CharSequence layoutRes) {
        super.id(layoutRes);
        return this;
    }

    /**
     * onMutation runs before the listener is replaced; keep that order.
     */
    @Override
    public NoLocationEpoxyModel2 withClickListener(functions.VoidAction clickListener2) {
        onMutation();
        this.clickListener = clickListener2;
        return this;
    }

    protected int getDefaultLayout() {
        // Layout Epoxy inflates for this model; bind casts its root to NoLocationView.
        return 2131558570;
    }

    public void bindPlain(NoLocationView noLocationView) {
        super.unbind(noLocationView);
        // Cleared after the base unbind so a recycled NoLocationView does not keep this model's
        // listener.
        noLocationView.setOnActionClickListener(null);
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a grid this model fills its row alone.
        return totalSpanCount;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object view, int position) {
        dispatchAddedBind(viewHolder, (NoLocationView) view, position);
    }

    @Override
    public void handlePostBind(Object view, int position) {
        dispatchBind((NoLocationView) view, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NoLocationEpoxyModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NoLocationEpoxyModel2 that = (NoLocationEpoxyModel2) o;
        if ((this.boundCallback == null) != (that.boundCallback == null)) {
            return false;
        }
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * With base hash 0, no callback and a click listener set, the result is 0*923521+1 = 1;
     * overflow wraps in int arithmetic.
     */
    @Override
    public int hashCode() {
        // listeners count only by whether they are set
        return (((super.hashCode() * 31) + (this.boundCallback != null ? 1 : 0)) * 923521) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NoLocationViewModel_{}" + super.toString();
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
