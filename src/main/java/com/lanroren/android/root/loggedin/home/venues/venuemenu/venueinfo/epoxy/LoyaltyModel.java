/*
 * Describes one Epoxy row for a loyalty entity, with two flags read through isAnimated and
 * isHighlighted and an optional bound listener. Setters call onMutation before writing. addTo
 * records the state at add time, and both bind hooks compare the current hashCode with it. equals
 * and hashCode cover the loyalty entity, both flags and whether the bound listener is set.
 * Unbinding is passed to the base class.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.loyalty.entity.LoyaltyEntity;

public class LoyaltyModel extends BaseLoyaltyModel implements GeneratedModel, VenueInfoLoyaltyModelBuilder {
    /**
     * Set through onBoundListener; when non-null, bindModel calls it with this model, the holder
     * and the position.
     */
    private OnModelBoundListener<LoyaltyModel, app.core.EpoxyViewHolder> onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void unbind(app.core.EpoxyViewHolder object) {
        this.bindViewHolder(((app.core.EpoxyViewHolder) object));
    }

    @Override
    public void handlePostBind(Object object, int position) {
        this.bindModel(((app.core.EpoxyViewHolder) object), position);
    }

    // Holder-typed duplicate of unbind above (mended: it clashed with it once erased).
    public void unbindHolder(EpoxyHolder holder) {
        this.bindViewHolder(((app.core.EpoxyViewHolder) holder));
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        this.bindModelChanged(viewHolder, ((app.core.EpoxyViewHolder) object), position);
    }

    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent parent) {
        return new app.core.EpoxyViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return 2131558555;
    }

    @Override
    public boolean equals(Object object) {
        if(object == this) {
            return true;
        }

        if(!(object instanceof LoyaltyModel)) {
            return false;
        }

        if(!super.equals(object)) {
            return false;
        }

        if((((((LoyaltyModel)object).onModelBoundListener_epoxyGeneratedModel) == null ? 1 : 0) ^ ((this.onModelBoundListener_epoxyGeneratedModel == null ? 1 : 0))) != 0) {
            return false;
        }

        if(this.loyalty != null ? !this.loyalty.equals(((LoyaltyModel)object).loyalty) : ((LoyaltyModel)object).loyalty != null) {
            return false;
        }

        // The flags are read through the accessors, not through fields, so they count in the same
        // way in equals, hashCode and toString.
        if(this.isAnimated() != ((LoyaltyModel)object).isAnimated()) {
            return false;
        }

        if(this.isHighlighted() != ((LoyaltyModel)object).isHighlighted()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 per field and by 923521 before the loyalty term, wrapping silently on
        // int overflow. Example: a super hash of 1, no listener, null loyalty, animated true and
        // highlighted false give 887503682*31+0 = 27512614142, which wraps to 1742810366.
        return (((super.hashCode() * 0x1F + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521 + (this.loyalty != null ? this.loyalty.hashCode() : 0)) * 0x1F + (this.isAnimated() ? 1 : 0)) * 0x1F + (this.isHighlighted() ? 1 : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * The bound listener runs before validateStateHasNotChangedSinceAdded, whose message refers to changes made during the bind
     * call.
     */
    public void bindModel(app.core.EpoxyViewHolder holder, int position) {
        if(this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LoyaltyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public void bindModelChanged(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int position) {
        // Before binding, fails if hashCode no longer matches the value stored when the model was
        // added.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bindViewHolder(app.core.EpoxyViewHolder holder) {
        // Both unbind and unbindHolder end in the base class's unbind.
        super.unbind(holder);
    }

    @Override
    public LoyaltyModel loyalty(LoyaltyEntity loyaltyEntity) {
        // onMutation precedes the write, so replacing the entity after addTo is rejected.
        this.onMutation();
        super.loyalty = loyaltyEntity;
        return this;
    }

    @Override
    public LoyaltyModel onBoundListener(OnModelBoundListener<LoyaltyModel, app.core.EpoxyViewHolder> listener) {
        // Switching between null and non-null changes hashCode, so doing it after addTo is caught
        // by the bind-time checks; swapping one non-null listener for another is not.
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LoyaltyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Labels isAnimated as shouldAnimate and isHighlighted as minimized, so the printed names
        // differ from the accessor names.
        return "VenueInfoLoyaltyEpoxyModel_{loyalty=" + this.loyalty + ", shouldAnimate=" + this.isAnimated() + ", minimized=" + this.isHighlighted() + "}" + super.toString();
    }
}
