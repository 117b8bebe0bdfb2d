/*
 * Epoxy row that shows the no-internet layout at full grid width and wires a retry action onto its
 * view. onClick stores the action before the row is added. bind copies it to the view, the
 * two-argument bind reapplies it only when its presence changed, and unbind clears it. equals and
 * hashCode look only at whether the listeners are set, and the pre- and post-bind hooks compare
 * that state with its state when the row was added.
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

public class NoInternetModel extends EpoxyModel
        implements GeneratedModel, NoInternetModelBuilder {
    private OnModelBoundListener boundListener;
    /**
     * Starts null; set through onClick and read on every bind.
     */
    private VoidAction clickListener;

    public NoInternetModel() {
        clickListener = null;
    }

    @Override
    public void bind(Object model) {
        bindFields((NoInternetEpoxyModel) model);
    }

    public void bindFields(NoInternetEpoxyModel model) {
        super.bind(model);
        model.setRetryClickListener(clickListener);
    }

    @Override
    public void handlePostBind(Object model, int index) {
        bindAndNotify((NoInternetEpoxyModel) model, index);
    }

    public void bindAndNotify(@NonNull NoInternetEpoxyModel model, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, model, position);
        }
        // Runs after the bound listener, so any change that onModelBound makes to this row is
        // caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(Object model, EpoxyModel previousModel) {
        bindWithPrevious((NoInternetEpoxyModel) model, previousModel);
    }

    public void bindWithPrevious(
            @NonNull NoInternetEpoxyModel model,
            @NonNull EpoxyModel previousModel
    ) {
        // A previous model of another class gives nothing to compare against, so every field is
        // bound in full.
        if (!(previousModel instanceof NoInternetModel)) {
            bindFields(model);
            return;
        }
        NoInternetModel that = (NoInternetModel) previousModel;
        super.bind(model);
        // Only a switch between set and unset reaches the view; replacing one set action with
        // another does not call setRetryClickListener, since only presence is compared.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            model.setRetryClickListener(clickListener);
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
                (NoInternetEpoxyModel) model,
                position
        );
    }

    public void rejectChangedBeforeBind(
            EpoxyViewHolder holder,
            @NonNull NoInternetEpoxyModel model,
            int position
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(Object model) {
        clearModel((NoInternetEpoxyModel) model);
    }

    public void clearModel(@NonNull NoInternetEpoxyModel model) {
        super.unbind(model);
        // Clearing the listener drops the view's reference to the action when the row is unbound.
        model.setRetryClickListener(null);
    }

    @Override
    public NoInternetModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NoInternetModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public @NonNull NoInternetModel onClick(VoidAction retryClickListener) {
        // Called before the field changes; with Epoxy's debug validation on, it throws if the row
        // was already added to a controller.
        onMutation();
        this.clickListener = retryClickListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoInternetModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NoInternetModel that = (NoInternetModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        // Two rows holding different non-null actions compare equal, so Epoxy's diff sees no
        // change between them.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // Worked example: with a super hash of 7, no bound listener and a click action set, the
        // result is 923521 * (31 * 7 + 0) + 1 = 200404058.
        result = 923521 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NoInternetEpoxyModelModel_{}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes the row fill a whole grid line.
        return spanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets Epoxy record this row's state at add time, which the pre- and post-bind checks
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.partial_no_internet;
    }
}
