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
 * Epoxy model for the venue contact row. It has the same structure as AddressModel, with its own
 * layout value.
 */
public class ContactModel extends BaseContactModel implements GeneratedModel, VenueInfoContactModelBuilder {
    private OnModelBoundListener<ContactModel, ItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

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
        // The cast throws ClassCastException for holders other than ItemViewHolder. The same holds
        // for K1, S and T1.
        this.bindModelChanged(viewHolder, ((ItemViewHolder) object), position);
    }

    @Override
    public ContactModel clickListener(VoidAction voidAction) {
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
        return 2131558554;
    }

    @Override
    public boolean equals(Object object) {
        if(object == this) {
            return true;
        }

        if(!(object instanceof ContactModel)) {
            return false;
        }

        if(!super.equals(object)) {
            return false;
        }

        // Only the presence of a listener matters here. Replacing one listener with another
        // non-null one keeps the models equal.
        if((((((ContactModel)object).onModelBoundListener_epoxyGeneratedModel) == null ? 1 : 0) ^ ((this.onModelBoundListener_epoxyGeneratedModel == null ? 1 : 0))) != 0) {
            return false;
        }

        if(this.venue != null ? !this.venue.equals(((ContactModel)object).venue) : ((ContactModel)object).venue != null) {
            return false;
        }

        if((((((ContactModel)object).listener) == null ? 1 : 0) ^ ((super.listener == null ? 1 : 0))) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: a super hash of 0, no bound listener, a null venue and a click listener set
        // give (0 × 923521 + 0) × 31 + 1 = 1.
        return ((super.hashCode() * 0x1F + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521 + (this.venue != null ? this.venue.hashCode() : 0)) * 0x1F + (super.listener == null ? 0 : 1);
    }

    @Override
    public void j1(EpoxyController controller) {
        super.j1(controller);
        this.k1(controller);
    }

    /**
     * The bound listener is called first, then L1 with a message about changes made during
     * binding.
     */
    public void bindModel(ItemViewHolder holder, int position) {
        if(this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        this.L1("The model was changed during the bind call.", position);
    }

    @Override
    public ContactModel id(CharSequence id) {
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
    public ContactModel venue(VenueEntity venueEntity) {
        this.D1();
        super.venue = venueEntity;
        return this;
    }

    @Override
    public ContactModel w1(long id) {
        super.w1(id);
        return this;
    }

    @Override
    public String toString() {
        return "VenueInfoContactEpoxyModel_{venue=" + this.venue + "}" + super.toString();
    }
}
