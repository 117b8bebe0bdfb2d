/*
 * Epoxy row for the no-location state: it shows the epoxy_no_location layout across the full grid
 * width and passes a click action to its view. onClick stores the action, and bind pushes it to
 * the view. A rebind pushes it again only if it went from set to unset or back, and unbind removes
 * it. Equality and the hash reflect only whether each listener is present, and the bind hooks use
 * that state to check that the row was not changed after it was added.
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

public class NoLocationModel extends EpoxyModel
        implements GeneratedModel, NoLocationModelBuilder {
    private OnModelBoundListener boundListener;
    private VoidAction clickListener;

    public NoLocationModel() {
        clickListener = null;
    }

    @Override
    public void bind(Object model) {
        bindFields((NoLocationEpoxyModel) model);
    }

    public void bindFields(NoLocationEpoxyModel model) {
        super.bind(model);
        model.setClickListener(clickListener);
    }

    @Override
    public void handlePostBind(Object model, int index) {
        bindAndNotify((NoLocationEpoxyModel) model, index);
    }

    public void bindAndNotify(@NonNull NoLocationEpoxyModel model, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, model, position);
        }
        // Comes after onModelBound, so a change that the callback makes to the row is reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(Object model, EpoxyModel previousModel) {
        bindWithPrevious((NoLocationEpoxyModel) model, previousModel);
    }

    public void bindWithPrevious(
            @NonNull NoLocationEpoxyModel model,
            @NonNull EpoxyModel previousModel
    ) {
        // Without a previous NoLocationModel there is nothing to diff against, so every field is
        // bound.
        if (!(previousModel instanceof NoLocationModel)) {
            bindFields(model);
            return;
        }
        NoLocationModel that = (NoLocationModel) previousModel;
        super.bind(model);
        // Worked case: if the previous action was null and this one is set, the view gets the new
        // action. If both are set, even to different actions, setClickListener is skipped.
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
                (NoLocationEpoxyModel) model,
                position
        );
    }

    public void rejectChangedBeforeBind(
            EpoxyViewHolder holder,
            @NonNull NoLocationEpoxyModel model,
            int position
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(Object model) {
        clearModel((NoLocationEpoxyModel) model);
    }

    public void clearModel(@NonNull NoLocationEpoxyModel model) {
        super.unbind(model);
        // Unbinding removes the action from the view so the view no longer points at it.
        model.setClickListener(null);
    }

    @Override
    public NoLocationModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NoLocationModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public @NonNull NoLocationModel onClick(VoidAction clickListener) {
        // With Epoxy's debug validation on, this throws if the row is changed after being added to
        // a controller.
        onMutation();
        // The parameter shares the field's name, so this. is needed to write the field.
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoLocationModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NoLocationModel that = (NoLocationModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        // Only presence is compared, so rows that hold different actions are still equal.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // Worked example: with a super hash of 1, a bound listener set and no action, the result
        // is 923521 * (31 * 1 + 1) + 0 = 29552672.
        result = 923521 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NoLocationEpoxyModelModel_{}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Using spanCount as the span makes the row take a full grid line.
        return spanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets Epoxy note the add-time state that the bind-time checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_no_location;
    }
}
