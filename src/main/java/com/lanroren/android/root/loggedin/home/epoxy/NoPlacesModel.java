/*
 * Epoxy row that shows the no-places-nearby layout across the full grid width and hands its
 * NoPlacesNearbyEpoxyModel view a click action set through onClick. bind copies the action to the
 * view. A rebind against an earlier NoPlacesModel copies it only when its presence differs, and
 * unbind sets it to null. equals and hashCode depend on which listeners are present, and the pre-
 * and post-bind hooks use that state to detect a row changed after it was added.
 */
package com.lanroren.android.root.loggedin.home.epoxy;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.lanroren.android.R;

import functions.VoidAction;

public class NoPlacesModel extends EpoxyModel
        implements GeneratedModel, NoPlacesNearbyModelBuilder {
    private OnModelBoundListener boundListener;
    private VoidAction clickListener;

    public NoPlacesModel() {
        clickListener = null;
    }

    @Override
    public void bind(Object model) {
        bindFields((NoPlacesNearbyEpoxyModel) model);
    }

    public void bindFields(NoPlacesNearbyEpoxyModel model) {
        super.bind(model);
        // Also reached from the two-argument bind when the earlier row is of another class.
        model.setClickListener(clickListener);
    }

    @Override
    public void handlePostBind(Object model, int index) {
        bindAndNotify((NoPlacesNearbyEpoxyModel) model, index);
    }

    public void bindAndNotify(@NonNull NoPlacesNearbyEpoxyModel model, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, model, position);
        }
        // Placed after the bound listener so that any change it makes to this row fails the check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(Object model, EpoxyModel previousModel) {
        bindWithPrevious((NoPlacesNearbyEpoxyModel) model, previousModel);
    }

    public void bindWithPrevious(
            @NonNull NoPlacesNearbyEpoxyModel model,
            @NonNull EpoxyModel previousModel
    ) {
        if (!(previousModel instanceof NoPlacesModel)) {
            bindFields(model);
            return;
        }
        NoPlacesModel that = (NoPlacesModel) previousModel;
        super.bind(model);
        // Presence alone decides: going from set to unset, or the reverse, updates the view, while
        // a new non-null action over an old one does not.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            model.setClickListener(clickListener);
        }
    }

    @Override
    public void handlePreBind(
            EpoxyViewHolder holder,
            Object model,
            int position
    ) {
        rejectChangedBeforeBind(
                holder,
                (NoPlacesNearbyEpoxyModel) model,
                position
        );
    }

    public void rejectChangedBeforeBind(
            EpoxyViewHolder holder,
            @NonNull NoPlacesNearbyEpoxyModel model,
            int position
    ) {
        // Catches a change made between add and bind, such as an action set or cleared after the
        // row was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(Object model) {
        clearModel((NoPlacesNearbyEpoxyModel) model);
    }

    public void clearModel(@NonNull NoPlacesNearbyEpoxyModel model) {
        super.unbind(model);
        // Null here detaches the action from the view once the row is unbound.
        model.setClickListener(null);
    }

    @Override
    public NoPlacesModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NoPlacesModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public @NonNull NoPlacesModel onClick(VoidAction retryClickListener) {
        // Runs first so that, under Epoxy's debug validation, a row already added to a controller
        // throws before the field changes.
        onMutation();
        this.clickListener = retryClickListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoPlacesModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NoPlacesModel that = (NoPlacesModel) o;
        // Compared by presence only; the listener objects themselves are not compared.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // Worked example: with a super hash of 3 and both listeners set, the result is 923521 *
        // (31 * 3 + 1) + 1 = 86810975.
        result = 923521 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NoPlacesNearbyEpoxyModelModel_{}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returns all columns, so the row is never placed beside another row in the grid.
        return spanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets Epoxy note this row's add-time state for the checks in the bind hooks.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.partial_no_places_nearby;
    }
}
