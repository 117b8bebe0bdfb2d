/*
 * Builds an Epoxy model for a button row on ButtonEpoxyModel, which keeps the click action. The
 * click action is its only own attribute, set before the model is added through onMutation. addTo
 * registers the model with debug validation, and the bind hooks check that its state is unchanged
 * from then until after binding. equals and hashCode compare only whether listeners are present,
 * so two such models with the same superclass state are equal.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import functions.VoidAction;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class MenuReportingModel extends ButtonEpoxyModel implements GeneratedModel<app.core.EpoxyViewHolder>, MenuReportingEpoxyModelBuilder {
    /**
     * Private and not assigned in this class; it matters only to equals, hashCode and
     * bindWithCallback, and only by whether it is null.
     */
    private OnModelBoundListener<MenuReportingModel, app.core.EpoxyViewHolder> boundListener;

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        // Unbinding is passed to the superclass through bindSuper.
        bindSuper(holder);
    }

    @Override
    public void handlePostBind(app.core.EpoxyViewHolder object, int paramInt) {
        bindWithCallback(object, paramInt);
    }


    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent paramViewParent) {
        // Each new view gets its own holder; the parent is ignored.
        return new app.core.EpoxyViewHolder();
    }


    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int paramInt) {
        // Fails if the model was changed between being added to the controller and being bound.
        warnChangedBeforeBind(viewHolder, holder, paramInt);
    }


    public void bindWithCallback(app.core.EpoxyViewHolder holder, int paramInt) {
        if (this.boundListener != null)
            this.boundListener.onModelBound(this, holder, paramInt);
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    }


    public void warnChangedBeforeBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int paramInt) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
    }


    @Override
    public MenuReportingModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public MenuReportingModel setModelId(CharSequence id) {
        // Epoxy hashes the text into the model's numeric id, so the same text gives the same id.
        super.id(id);
        return this;
    }


    @Override
    public MenuReportingModel setClickListener(VoidAction clickListener) {
        // onMutation comes first so a change to a model already added to a controller is rejected
        // before the field is touched.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }


    public void bindSuper(app.core.EpoxyViewHolder paramBaseHolder) {
        super.unbind(paramBaseHolder);
    }


    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == this)
            return true;
        if (!(paramObject instanceof MenuReportingModel))
            return false;
        if (!super.equals(paramObject))
            return false;
        if ((this.boundListener == null) != (((MenuReportingModel) paramObject).boundListener == null))
            return false;
        // Only presence of the click action counts, so swapping one non-null action for another
        // does not make the model unequal.
        return !((this.clickListener == null) != (((MenuReportingModel) paramObject).clickListener == null));
    }


    @Override
    public int hashCode() {
        byte b;
        int k = super.hashCode();
        if (this.boundListener != null) {
            b = 1;
        } else {
            b = 0;
        }
        // 923521 is 31^4. Example: super hash 2, no bound listener and a click listener set give
        // (62+0)*923521 = 57258302, and the method returns 57258303.
        int i = (k * 31 + b) * 923521;
        if (this.clickListener != null) {
            b = 1;
        } else {
            b = 0;
        }
        return i + b;
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Epoxy's debug validation, run after the model is added.
        addWithDebugValidation(controller);
    }


    @Override
    protected int getDefaultLayout() {
        // The layout resource Epoxy inflates when no other layout is set.
        return 2131558573;
    }


    @Override
    public String toString() {
        return "MenuReportingEpoxyModel_{}" + super.toString();
    }
}
