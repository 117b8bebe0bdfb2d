/*
 * Wraps a schedule string and a VoidAction listener, both stored in fields ScheduleItemModel
 * provides, in an Epoxy model that uses an app.core.EpoxyViewHolder. Both setters call onMutation
 * before writing, so changes after the model is added can be refused. The bind hooks re-validate
 * the state captured at addTo. Equality and hash use the schedule text by value and the action and
 * bound listener only by presence.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

import functions.VoidAction;

/**
 * Epoxy model for the schedule of the current order.
 * schedule: scheduled date and time text
 * listener: action passed in through adjustment
 */
public class ScheduledOrderEpoxyModel extends ScheduleItemModel
        implements GeneratedModel, ScheduledOrderModelBuilder {
    /**
     * Counted only by presence in equals and hashCode; when set, bindWithListener calls it after
     * each bind.
     */
    private OnModelBoundListener boundListener;


    @Override
    public void handlePostBind(Object object, int index) {
        bindWithListener((app.core.EpoxyViewHolder) object, index);
    }

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        // Goes through bindModel, which only passes the holder to the parent's unbind.
        bindModel((app.core.EpoxyViewHolder) holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int index) {
        bindWithoutListener(holder, (app.core.EpoxyViewHolder) object, index);
    }

    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent root) {
        // Returns a new holder each time; the cast in the bind hooks relies on the holder being
        // this type.
        return new app.core.EpoxyViewHolder();
    }

    public void bindWithListener(app.core.EpoxyViewHolder object, int index) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, index);
        }
        // The check follows the listener, so mutations made by the listener during bind are
        // caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    public void bindWithoutListener(EpoxyViewHolder previouslyBoundModel, app.core.EpoxyViewHolder object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public ScheduledOrderEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ScheduledOrderEpoxyModel key(CharSequence key) {
        // The key is passed to id(CharSequence) and becomes the model id.
        super.id(key);
        return this;
    }

    @Override
    public ScheduledOrderEpoxyModel adjustment(VoidAction listener) {
        // onMutation runs before the assignment, so a change refused for an added model never
        // reaches the field.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public ScheduledOrderEpoxyModel schedule(String schedule) {
        // A null schedule is accepted; equals and hashCode treat it as a distinct value.
        onMutation();
        this.schedule = schedule;
        return this;
    }

    public void bindModel(app.core.EpoxyViewHolder view) {
        super.unbind(view);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ScheduledOrderEpoxyModel)) return false;
        // Parent equality must hold before the schedule and listener checks.
        if (!super.equals(o)) return false;
        ScheduledOrderEpoxyModel that = (ScheduledOrderEpoxyModel) o;
        if ((this.boundListener == null) != (that.boundListener == null))
            return false;
        if (schedule != null ? !schedule.equals(that.schedule) : that.schedule != null)
            return false;
        // Only presence is compared, so replacing one non-null action with another leaves the
        // models equal.
        if ((listener == null) != (that.listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // 923521 is 31 to the fourth power, applied in one step before the schedule hash; a null
        // schedule adds 0.
        result = 923521 * result + (schedule != null ? schedule.hashCode() : 0);
        return 31 * result + (listener != null ? 1 : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the parent's addTo so the debug validation sees the model as added.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed layout resource id used when no layout is set on the model.
        return 2131558780;
    }

    @Override
    public String toString() {
        return "ScheduledOrderEpoxyModel_{"
                + "schedule=" + schedule + "}"
                + super.toString();
    }
}
