/*
 * Describes one Epoxy row for a venue's contact details, with an optional click action. Setters
 * call onMutation before writing, so Epoxy can reject changes once the model is in a controller.
 * addTo records the state at add time, and both bind hooks compare the current hashCode with that
 * record. equals and hashCode therefore cover the venue and the null-ness of both listeners.
 * Unbinding is passed straight to the base class.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy;

import functions.VoidAction;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.venue.entity.VenueEntity;

public class ContactModel extends BaseContactModel implements GeneratedModel, VenueInfoContactModelBuilder {
    /**
     * Only read in this class: bindModel calls it when non-null, and its null-ness feeds equals
     * and hashCode.
     */
    private OnModelBoundListener<ContactModel, app.core.EpoxyViewHolder> onModelBoundListener_epoxyGeneratedModel;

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
        // The cast throws ClassCastException for holders other than app.core.EpoxyViewHolder. The same holds
        // for unbind, handlePostBind and unbind.
        this.bindModelChanged(viewHolder, ((app.core.EpoxyViewHolder) object), position);
    }

    @Override
    public ContactModel clickListener(VoidAction voidAction) {
        // onMutation precedes the write, so a change to a model already added is rejected before
        // the listener field moves.
        this.onMutation();
        super.listener = voidAction;
        return this;
    }

    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent parent) {
        return new app.core.EpoxyViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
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

        // A listener counts only as present or absent; two different non-null listeners leave the
        // models equal.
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
        // Uses a factor of 31 per field and 923521 before the venue term, with silent int
        // wraparound. Example: a super hash of 0, a bound listener set, a venue hash of 2 and no
        // click listener give ((0*31+1)*923521+2)*31+0 = 28629213.
        return ((super.hashCode() * 0x1F + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521 + (this.venue != null ? this.venue.hashCode() : 0)) * 0x1F + (super.listener == null ? 0 : 1);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation lets Epoxy store this model's hashCode when added, for the
        // bind-time validate calls to compare against.
        this.addWithDebugValidation(controller);
    }

    /**
     * The bound listener is called first, then validateStateHasNotChangedSinceAdded with a message about changes made during
     * binding.
     */
    public void bindModel(app.core.EpoxyViewHolder holder, int position) {
        if(this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ContactModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public void bindModelChanged(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int position) {
        // Before binding, fails if hashCode differs from the value stored by addTo, for example
        // after the venue was replaced.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bindViewHolder(app.core.EpoxyViewHolder holder) {
        // The base class's unbind; unbind and unbindHolder both route through here.
        super.unbind(holder);
    }

    @Override
    public ContactModel venue(VenueEntity venueEntity) {
        this.onMutation();
        super.venue = venueEntity;
        return this;
    }

    @Override
    public ContactModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "VenueInfoContactEpoxyModel_{venue=" + this.venue + "}" + super.toString();
    }
}
