/*
 * Describes one Epoxy row for a venue's address, with an optional click action. Each setter calls
 * onMutation before writing, and addTo records the model's state when it is added to a controller.
 * The pre-bind and post-bind hooks then compare the current hashCode against that record. That is
 * why equals and hashCode cover the venue and whether each listener is set. Every unbind path ends
 * in the base class's unbind.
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

public class AddressModel extends BaseAddressModel implements GeneratedModel, VenueInfoAddressModelBuilder {
    /**
     * Read only here: when non-null, bindModel calls it, and whether it is null counts in equals
     * and hashCode.
     */
    private OnModelBoundListener<AddressModel, app.core.EpoxyViewHolder> onModelBoundListener_epoxyGeneratedModel;

    /**
     * The cast throws ClassCastException for holders other than app.core.EpoxyViewHolder. The same holds for
     * handlePostBind, unbind and handlePreBind.
     */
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
    public AddressModel clickListener(VoidAction voidAction) {
        // onMutation runs first, so a change to a model already added to a controller is caught
        // before the field is overwritten.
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

        // Listeners compare by null-ness only, so two models with different non-null listeners
        // still count as equal.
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
        // Multiplies by 31 per field, and by 923521 (31 to the fourth) before the venue term; int
        // arithmetic wraps silently on overflow. Example: a super hash of 1, no bound listener, a
        // null venue and a set click listener give ((1*31+0)*923521+0)*31+1 = 887503682.
        return ((super.hashCode() * 0x1F + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521 + (this.venue != null ? this.venue.hashCode() : 0)) * 0x1F + (super.listener == null ? 0 : 1);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation has Epoxy remember this model's hashCode at add time; the two
        // validate calls in the bind path compare against it.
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
    public AddressModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public void bindModelChanged(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int position) {
        // Runs before binding and fails if the venue, or whether a listener is set, changed since
        // addTo, as shown by a different hashCode.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bindViewHolder(app.core.EpoxyViewHolder holder) {
        // Delegates to the base unbind; unbind and unbindHolder both end here.
        super.unbind(holder);
    }

    @Override
    public AddressModel venue(VenueEntity venueEntity) {
        this.onMutation();
        // Changing the venue after addTo alters hashCode, so the bind-time checks catch it.
        super.venue = venueEntity;
        return this;
    }

    @Override
    public AddressModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "VenueInfoAddressEpoxyModel_{venue=" + this.venue + "}" + super.toString();
    }
}
