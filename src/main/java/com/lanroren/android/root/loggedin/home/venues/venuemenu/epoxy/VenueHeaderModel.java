/*
 * Builds an Epoxy model for a venue header row on LoyaltyEpoxyModel, which holds the venue, a
 * loyalty entity and a click listener. Setters that store these values call onMutation first, so
 * they must run before addTo. addTo registers the model with debug validation, and the bind hooks
 * then verify that nothing changed up to and during binding. For Epoxy's diffing, equals and
 * hashCode compare the venue and loyalty by value and the listener only by presence.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import functions.VoidAction;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.loyalty.entity.LoyaltyEntity;
import com.brivobex.data.venue.entity.VenueEntity;

public class VenueHeaderModel extends LoyaltyEpoxyModel implements GeneratedModel<app.core.EpoxyViewHolder>, VenueHeaderEpoxyModelBuilder {
    /**
     * Private and not assigned in this class; only whether it is null affects equals, hashCode and
     * bindWithCallback.
     */
    private OnModelBoundListener<VenueHeaderModel, app.core.EpoxyViewHolder> boundListener;

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        // bindSuper passes the unbind to the superclass.
        bindSuper(holder);
    }

    @Override
    public void handlePostBind(app.core.EpoxyViewHolder object, int paramInt) {
        bindWithCallback(object, paramInt);
    }


    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int paramInt) {
        warnChangedBeforeBind(viewHolder, holder, paramInt);
    }


    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent paramViewParent) {
        // A fresh holder for each new view; the parent is not consulted.
        return new app.core.EpoxyViewHolder();
    }


    public void bindWithCallback(app.core.EpoxyViewHolder holder, int paramInt) {
        if (this.boundListener != null)
            this.boundListener.onModelBound(this, holder, paramInt);
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    }


    public void warnChangedBeforeBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int paramInt) {
        // Fails if the model changed after being added to the controller and before being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
    }


    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == this)
            return true;
        if (!(paramObject instanceof VenueHeaderModel))
            return false;
        if (!super.equals(paramObject))
            return false;
        if ((this.boundListener == null) != (((VenueHeaderModel) paramObject).boundListener == null))
            return false;
        // Venues are compared with their own equals, and a null venue matches only another null.
        if (this.venue != null) {
            if (!this.venue.equals(((VenueHeaderModel) paramObject).venue))
                return false;
        } else if (((VenueHeaderModel) paramObject).venue != null) {
            return false;
        }
        if (getLoyalty() != null) {
            if (!getLoyalty().equals(((VenueHeaderModel) paramObject).getLoyalty()))
                return false;
        } else if (((VenueHeaderModel) paramObject).getLoyalty() != null) {
            return false;
        }
        // The listener counts only by presence, so a new non-null listener alone does not trigger
        // a rebind.
        return !((this.listener == null) != (((VenueHeaderModel) paramObject).listener == null));
    }


    @Override
    public VenueHeaderModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public VenueHeaderModel setModelId(CharSequence id) {
        super.id(id);
        return this;
    }


    @Override
    public VenueHeaderModel setClickListener(VoidAction clickListener) {
        onMutation();
        this.listener = clickListener;
        return this;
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
        // 923521 is 31^4. Example: super hash 0, no bound listener, venue hash 5, null loyalty and
        // a listener set. That gives 0, then (0+5)*31 = 155, and the method returns (155+0)*31+1 =
        // 4806.
        int i = (k * 31 + b) * 923521;
        if (this.venue != null) {
            k = this.venue.hashCode();
        } else {
            k = 0;
        }
        k = (i + k) * 31;
        if (getLoyalty() != null) {
            i = getLoyalty().hashCode();
        } else {
            i = 0;
        }
        return (k + i) * 31 + ((this.listener == null) ? 0 : 1);
    }


    @Override
    public VenueHeaderModel setLoyalty2(LoyaltyEntity loyalty) {
        onMutation();
        // Stored through setLoyalty, so getLoyalty returns it in equals, hashCode and toString.
        super.setLoyalty(loyalty);
        return this;
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Epoxy's debug validation, run once the model is added.
        addWithDebugValidation(controller);
    }


    public void bindSuper(app.core.EpoxyViewHolder paramBaseHolder) {
        super.unbind(paramBaseHolder);
    }


    @Override
    public VenueHeaderModel setVenue(VenueEntity venue) {
        onMutation();
        // Stored as given; null is accepted and compares equal only to another null venue.
        this.venue = venue;
        return this;
    }


    @Override
    protected int getDefaultLayout() {
        // The layout resource Epoxy inflates when no other layout is set on the model.
        return 2131558829;
    }


    @Override
    public String toString() {
        return "VenueHeaderEpoxyModel_{" +
                "venue=" + this.venue +
                ", loyalty=" + getLoyalty() +
                "}" + super.toString();
    }
}
