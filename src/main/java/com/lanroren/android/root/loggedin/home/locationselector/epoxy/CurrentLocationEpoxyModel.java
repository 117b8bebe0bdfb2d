/*
 * Epoxy model that binds a CurrentLocationView across the whole row and carries no data except an
 * optional bound callback. Epoxy calls the Object-typed bind and unbind, which cast the view and
 * forward to the typed helpers; a view of another type throws ClassCastException. addTo registers
 * the model and records its state, handlePreBind and handlePostBind then check that state has not
 * changed, and handlePostBind first runs the bound callback when one is set.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class CurrentLocationEpoxyModel extends EpoxyModel implements GeneratedModel, CurrentLocationModelBuilder {
    private OnModelBoundListener boundCallback;

    @Override
    public void unbind(Object viewHolder) {
        // Forwards to bindPlain, which only runs the base unbind; the model binds no fields, so
        // nothing else needs clearing.
        bindPlain((CurrentLocationView) viewHolder);
    }

    @Override
    public void bind(Object view) {
        bindLocation((CurrentLocationView) view);
    }

    @Override
    public void bind(Object view, EpoxyModel previousModel) {
        // Called with the previously bound model when Epoxy rebinds a view; bindWithPrevious
        // decides how much to redo.
        bindWithPrevious((CurrentLocationView) view, previousModel);
    }

    public void bindLocation(CurrentLocationView currentLocationView) {
        super.bind(currentLocationView);
    }

    /**
     * Both branches end in the same super.bind call, since this model has no bound field to compare
     * with the previous one.
     */
    public void bindWithPrevious(CurrentLocationView currentLocationView, EpoxyModel previousModel) {
        if (!(previousModel instanceof CurrentLocationEpoxyModel)) {
            bindLocation(currentLocationView);
            return;
        }
        super.bind(currentLocationView);
    }

    /**
     * A null boundCallback is skipped; validateStateHasNotChangedSinceAdded is still called with the same position.
     */
    public void dispatchBind(CurrentLocationView currentLocationView, int offset) {
        OnModelBoundListener callback = this.boundCallback;
        if (callback != null) {
            callback.onModelBound(this, currentLocationView, offset);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", offset);
    }

    public void dispatchAddedBind(EpoxyViewHolder boundModel, CurrentLocationView currentLocationView, int position) {
        // Only the position is passed on to the check; the holder and view are ignored.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CurrentLocationEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CurrentLocationEpoxyModel withId(CharSequence layoutRes) {
        // Hands the CharSequence to the base id(CharSequence) and returns this so calls can be
        // chained.
        super.id(layoutRes);
        return this;
    }

    /**
     * onMutation runs before the field is written; keep that order in every with* setter.
     */
    @Override
    public CurrentLocationEpoxyModel withCallback(OnModelBoundListener callback) {
        onMutation();
        this.boundCallback = callback;
        return this;
    }

    protected int getDefaultLayout() {
        // Epoxy inflates this layout for the model, and bind casts its root to
        // CurrentLocationView, so the two must match.
        return 2131558562;
    }

    public void bindPlain(CurrentLocationView currentLocationView) {
        super.unbind(currentLocationView);
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span: in a grid with a span count of 3, this row uses all 3.
        return totalSpanCount;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object view, int position) {
        dispatchAddedBind(viewHolder, (CurrentLocationView) view, position);
    }

    @Override
    public void handlePostBind(Object view, int position) {
        dispatchBind((CurrentLocationView) view, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CurrentLocationEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CurrentLocationEpoxyModel that = (CurrentLocationEpoxyModel) o;
        // Two models with different non-null callbacks still compare equal.
        if ((this.boundCallback == null) != (that.boundCallback == null)) {
            return false;
        }
        return true;
    }

    /**
     * 29791 is 31 cubed; with a base hash of 2 and a callback set, (2*31+1)*29791 gives 1876833,
     * and larger values wrap in int arithmetic.
     */
    @Override
    public int hashCode() {
        // the callback counts only by whether it is set
        return ((super.hashCode() * 31) + (this.boundCallback != null ? 1 : 0)) * 29791;
    }

    @Override
    public String toString() {
        return "CurrentLocationViewModel_{}" + super.toString();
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
