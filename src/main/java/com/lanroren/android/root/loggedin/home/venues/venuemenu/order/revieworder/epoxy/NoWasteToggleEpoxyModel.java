/*
 * Epoxy model for a checkable toggle row built on CheckableModel. toggled writes the checked state
 * and listener writes the Consumer, and each runs onMutation first and returns this. equals and
 * hashCode cover the checked state and whether a listener is set. addTo records that hash so the
 * pre-bind and post-bind checks can detect changes made after the model was added.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import callbacks.Consumer;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class NoWasteToggleEpoxyModel extends CheckableModel implements NoWasteToggleEpoxyModelBuilder,
                                                                       GeneratedModel<app.core.EpoxyViewHolder> {

    private OnModelBoundListener<NoWasteToggleEpoxyModel, app.core.EpoxyViewHolder> boundListener;

    @Override
    protected app.core.EpoxyViewHolder createNewHolder(@NonNull ViewParent parent) {
        return new app.core.EpoxyViewHolder();
    }

    @Override
    public void handlePostBind(app.core.EpoxyViewHolder holder, int position) {
        OnModelBoundListener<NoWasteToggleEpoxyModel, app.core.EpoxyViewHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder,
                              app.core.EpoxyViewHolder holder,
                              int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
            position);
    }

    @Override
    public NoWasteToggleEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NoWasteToggleEpoxyModel setKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof NoWasteToggleEpoxyModel)) return false;
        if (!super.equals(o)) return false;

        NoWasteToggleEpoxyModel that = (NoWasteToggleEpoxyModel) o;

        if ((boundListener == null) != (that.boundListener == null)) return false;
        if (isChecked() != that.isChecked()) return false;
        // Listeners count only by presence, so replacing one Consumer with another leaves the
        // models equal in Epoxy's diff.
        return (getListener() == null) == (that.getListener() == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // Example: super hash 3 with no bound listener gives 93*923521 = 85887453, and adding 1
        // for checked gives 85887454. Multiplying that by 31 gives 2662511074, which wraps past
        // Integer.MAX_VALUE to -1632456222 before the listener flag is added.
        result = 923521 * result;
        result += (isChecked() ? 1 : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public NoWasteToggleEpoxyModel listener(@Nullable Consumer listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public NoWasteToggleEpoxyModel toggled(boolean checked) {
        // Must precede the write, so that Epoxy can reject a change made once the model is already
        // in a controller.
        onMutation();
        // Written through setChecked, and isChecked reads it back for equals, hashCode and the
        // toggled label.
        super.setChecked(checked);
        return this;
    }

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource Epoxy inflates for this row unless another layout is set.
        return 2131558574;
    }

    @Override
    public String toString() {
        return "NoWasteToggleEpoxyModel_{" +
               "toggled=" + isChecked() +
               "}" + super.toString();
    }
}
