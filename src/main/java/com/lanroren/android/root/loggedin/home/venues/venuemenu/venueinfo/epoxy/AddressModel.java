package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy;

import common.VoidAction;
import core.ItemViewHolder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import app.core.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.venue.entity.VenueEntity;

/**
 * Epoxy model for the venue address row. Equality and the hash cover the venue and whether each
 * listener is set.
 */
public class AddressModel extends BaseAddressModel implements GeneratedModel, VenueInfoAddressModelBuilder {
    private OnModelBoundListener<AddressModel, ItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

    /**
     * The cast throws ClassCastException for holders other than ItemViewHolder. The same holds for
     * S, T1 and Z0.
     */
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
    public AddressModel clickListener(VoidAction voidAction) {
        this.D1();
        super.listener = voidAction;
        return this;
    }

    @Override
    protected ItemViewHolder P1(ViewParent parent) {
        return new ItemViewHolder();
    }

    @Override
    protected int p1() {
        return 2131558553;
    }

    @Override
    public boolean equals(Object object) {
        if(object == this) {
            return true;
        }

        if(!(object instanceof AddressModel)) {
            return false;
        }

        if(!super.equals(object)) {
            return false;
        }

        // Listeners compare only by being null or not. Swapping one non-null listener for another
        // leaves the model equal.
        if((((((AddressModel)object).onModelBoundListener_epoxyGeneratedModel) == null ? 1 : 0) ^ ((this.onModelBoundListener_epoxyGeneratedModel == null ? 1 : 0))) != 0) {
            return false;
        }

        if(this.venue != null ? !this.venue.equals(((AddressModel)object).venue) : ((AddressModel)object).venue != null) {
            return false;
        }

        if((((((AddressModel)object).listener) == null ? 1 : 0) ^ ((super.listener == null ? 1 : 0))) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // 923521 is 31^4. Example: a super hash of 0, a bound listener set, a null venue and a
        // click listener set give (1 × 923521 + 0) × 31 + 1 = 28629152.
        return ((super.hashCode() * 0x1F + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521 + (this.venue != null ? this.venue.hashCode() : 0)) * 0x1F + (super.listener == null ? 0 : 1);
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
    public AddressModel id(CharSequence id) {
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
    public AddressModel venue(VenueEntity venueEntity) {
        this.D1();
        super.venue = venueEntity;
        return this;
    }

    @Override
    public AddressModel w1(long id) {
        super.w1(id);
        return this;
    }

    @Override
    public String toString() {
        // Only the venue is listed, followed by the superclass's own text.
        return "VenueInfoAddressEpoxyModel_{venue=" + this.venue + "}" + super.toString();
    }
}
