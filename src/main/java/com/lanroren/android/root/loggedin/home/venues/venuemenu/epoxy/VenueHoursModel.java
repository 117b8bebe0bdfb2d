/*
 * Builds an Epoxy model for a venue opening-hours row on OpeningHoursEpoxyModel, with the venue as
 * its only attribute of its own. setVenue goes through onMutation, so the venue must be set before
 * addTo. addTo registers the model with debug validation, and the bind hooks then check that its
 * state is unchanged through binding. equals and hashCode compare the venue by value, so a new but
 * equal venue causes no rebind.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.venue.entity.VenueEntity;

public class VenueHoursModel extends OpeningHoursEpoxyModel implements GeneratedModel<app.core.EpoxyViewHolder>, VenueInfoEpoxyModelBuilder {
    /**
     * Private and not assigned in this class; it affects equals and hashCode only by whether it is
     * null.
     */
    private OnModelBoundListener<VenueHoursModel, app.core.EpoxyViewHolder> boundListener;

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        // The superclass unbind runs through bindSuper.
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
        warnChangedBeforeBind(viewHolder, holder, paramInt);
    }


    public void bindWithCallback(app.core.EpoxyViewHolder holder, int paramInt) {
        if (this.boundListener != null)
            this.boundListener.onModelBound(this, holder, paramInt);
        // Fails if the model was changed during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    }


    public void warnChangedBeforeBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int paramInt) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
    }

    @Override
    public VenueHoursModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VenueHoursModel id(CharSequence id) {
        // Both this and setModelId hand the text to Epoxy's id(CharSequence), so either gives the
        // same id for the same text.
        super.id(id);
        return this;
    }


    @Override
    public VenueHoursModel setModelId(CharSequence id) {
        super.id(id);
        return this;
    }

    public void bindSuper(app.core.EpoxyViewHolder paramBaseHolder) {
        super.unbind(paramBaseHolder);
    }

    @Override
    public VenueHoursModel setVenue(VenueEntity venue) {
        onMutation();
        // Stored as given; a null venue is allowed and equals only another null.
        this.venue = venue;
        return this;
    }


    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == this)
            return true;
        if (!(paramObject instanceof VenueHoursModel))
            return false;
        if (!super.equals(paramObject))
            return false;
        if ((this.boundListener == null) != (((VenueHoursModel) paramObject).boundListener == null))
            return false;
        // Models are equal when the superclass state, the bound listener's presence and the venue
        // all match.
        return !((this.venue != null) ? !this.venue.equals(((VenueHoursModel) paramObject).venue) : (((VenueHoursModel) paramObject).venue != null));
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
        // 923521 is 31^4. Example: super hash 1, no bound listener and a venue with hash 7 give
        // 31*923521 = 28629151, and the method returns 28629158.
        int i = (k * 31 + b) * 923521;
        if (this.venue != null) {
            k = this.venue.hashCode();
        } else {
            k = 0;
        }
        return i + k;
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Epoxy's debug checks, run after super.addTo has added the model.
        addWithDebugValidation(controller);
    }


    @Override
    protected int getDefaultLayout() {
        // The layout resource Epoxy inflates when none is set on the model.
        return 2131558602;
    }


    @Override
    public String toString() {
        return "VenueInfoEpoxyModel_{venue=" + this.venue + "}" + super.toString();
    }
}
