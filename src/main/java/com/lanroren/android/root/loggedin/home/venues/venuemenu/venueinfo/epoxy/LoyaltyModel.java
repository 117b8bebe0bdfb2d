package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy;

import core.ItemViewHolder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import app.core.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.loyalty.entity.LoyaltyEntity;

/**
 * Epoxy model for the loyalty row. Unlike the address and contact models, equality also covers the
 * animated and minimized states.
 */
public class LoyaltyModel extends BaseLoyaltyModel implements GeneratedModel, VenueInfoLoyaltyModelBuilder {
    private OnModelBoundListener<LoyaltyModel, ItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void K1(Object object) {
        this.bindViewHolder(((ItemViewHolder) object));
    }

    @Override
    public void S(Object object, int position) {
        this.bindModel(((ItemViewHolder) object), position);
    }

    @Override
    public void T1(EpoxyHolder holder) {
        this.bindViewHolder(((ItemViewHolder) holder));
    }

    @Override
    public void Z0(EpoxyViewHolder viewHolder, Object object, int position) {
        this.bindModelChanged(viewHolder, ((ItemViewHolder) object), position);
    }

    @Override
    protected ItemViewHolder P1(ViewParent parent) {
        return new ItemViewHolder();
    }

    @Override
    protected int p1() {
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

        // Toggling either the animated or the minimized state makes the model unequal to its
        // previous copy.
        if(this.isAnimated() != ((LoyaltyModel)object).isAnimated()) {
            return false;
        }

        if(this.isMinimized() != ((LoyaltyModel)object).isMinimized()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: a super hash of 0, a bound listener set, a null loyalty, animated true and
        // minimized false give ((1 × 923521 + 0) × 31 + 1) × 31 + 0 = 887503712.
        return (((super.hashCode() * 0x1F + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521 + (this.loyalty != null ? this.loyalty.hashCode() : 0)) * 0x1F + (this.isAnimated() ? 1 : 0)) * 0x1F + (this.isMinimized() ? 1 : 0);
    }

    @Override
    public void j1(EpoxyController controller) {
        super.j1(controller);
        this.k1(controller);
    }

    /**
     * The bound listener runs before L1, whose message refers to changes made during the bind
     * call.
     */
    public void bindModel(ItemViewHolder holder, int position) {
        if(this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        this.L1("The model was changed during the bind call.", position);
    }

    @Override
    public LoyaltyModel id(CharSequence id) {
        super.x1(id);
        return this;
    }

    public void bindModelChanged(EpoxyViewHolder viewHolder, ItemViewHolder holder, int position) {
        this.L1("The model was changed between being added to the controller and being bound.", position);
    }

    public void bindViewHolder(ItemViewHolder holder) {
        super.T1(holder);
    }

    @Override
    public LoyaltyModel loyalty(LoyaltyEntity loyaltyEntity) {
        this.D1();
        super.loyalty = loyaltyEntity;
        return this;
    }

    /**
     * Equality looks only at whether this listener is set, so replacing it with another non-null
     * listener does not change equals or hashCode.
     */
    @Override
    public LoyaltyModel onBoundListener(OnModelBoundListener<LoyaltyModel, ItemViewHolder> listener) {
        this.D1();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LoyaltyModel w1(long id) {
        super.w1(id);
        return this;
    }

    @Override
    public String toString() {
        return "VenueInfoLoyaltyEpoxyModel_{loyalty=" + this.loyalty + ", shouldAnimate=" + this.isAnimated() + ", minimized=" + this.isMinimized() + "}" + super.toString();
    }
}
