/*
 * Builds an Epoxy model for a promotion row on PromotionEpoxyModel, which stores the promotion, an
 * expanded flag and an onClick action. setShowDivider writes that expanded flag, and
 * setClickListener writes the onClick action. Setters that touch these attributes call onMutation
 * first, so they belong before addTo. equals and hashCode compare the promotion by value, the flag
 * by value and the click action only by presence. The pre- and post-bind hooks check that this
 * state stays the same from add to bind.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import functions.VoidAction;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.ads.entity.PromotionEntity;

public class PromotionModel extends PromotionEpoxyModel implements GeneratedModel<app.core.EpoxyViewHolder>, VenueMenuPromotionModelBuilder {
    /**
     * Private and not assigned in this class; it counts in equals and hashCode only by whether it
     * is null.
     */
    private OnModelBoundListener<PromotionModel, app.core.EpoxyViewHolder> boundListener;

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
    public void handlePreBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int paramInt) {
        warnChangedBeforeBind(viewHolder, holder, paramInt);
    }


    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == this)
            return true;
        if (!(paramObject instanceof PromotionModel))
            return false;
        if (!super.equals(paramObject))
            return false;
        if ((this.boundListener == null) != (((PromotionModel) paramObject).boundListener == null))
            return false;
        // Promotions are compared with their own equals, and two null promotions match.
        if (this.promotion != null) {
            if (!this.promotion.equals(((PromotionModel) paramObject).promotion))
                return false;
        } else if (((PromotionModel) paramObject).promotion != null) {
            return false;
        }
        // The flag read here is the one setShowDivider writes.
        if (getExpanded() != ((PromotionModel) paramObject).getExpanded())
            return false;
        return !((getOnClick() == null) != (((PromotionModel) paramObject).getOnClick() == null));
    }


    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent paramViewParent) {
        // A new holder per view; the parent is not used.
        return new app.core.EpoxyViewHolder();
    }


    public void bindWithCallback(app.core.EpoxyViewHolder holder, int paramInt) {
        if (this.boundListener != null)
            this.boundListener.onModelBound(this, holder, paramInt);
        // Fails if the model's state changed during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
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
        // 923521 is 31^4. Example: super hash 0, no bound listener, null promotion, flag true and
        // onClick set. That gives 0, then 0*31 = 0, then (0+1)*31 = 31, and the method returns 32.
        int i = (k * 31 + b) * 923521;
        if (this.promotion != null) {
            k = this.promotion.hashCode();
        } else {
            k = 0;
        }
        k = (i + k) * 31;
        if (getExpanded()) {
            i = 1;
        } else {
            i = 0;
        }
        return (k + i) * 31 + ((getOnClick() == null) ? 0 : 1);
    }


    public void warnChangedBeforeBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int paramInt) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Epoxy's debug checks, run after super.addTo has added the model.
        addWithDebugValidation(controller);
    }


    @Override
    public PromotionModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public PromotionModel setModelId(CharSequence id) {
        super.id(id);
        return this;
    }


    @Override
    public PromotionModel setClickListener(VoidAction clickListener) {
        onMutation();
        // Stored through setOnClick, so getOnClick reads it back in equals and hashCode.
        setOnClick(clickListener);
        return this;
    }

    @Override
    public PromotionModel setPromotion(PromotionEntity promotion) {
        onMutation();
        this.promotion = promotion;
        return this;
    }

    @Override
    public PromotionModel setShowDivider(boolean showDivider) {
        onMutation();
        // The divider choice is kept in the superclass expanded flag; toString reports it as
        // showDivider.
        setExpanded(showDivider);
        return this;
    }

    public void bindSuper(app.core.EpoxyViewHolder paramBaseHolder) {
        super.unbind(paramBaseHolder);
    }


    @Override
    protected int getDefaultLayout() {
        // The layout resource Epoxy inflates when none is set on the model.
        return 2131558552;
    }


    @Override
    public String toString() {
        return
                "VenueMenuPromotion_{" +
                        "promotion=" + this.promotion +
                        ", showDivider=" + getExpanded() +
                        "}" + super.toString();
    }
}
