/*
 * Describes a full-width empty-state row for an Epoxy list that carries no data of its own, only
 * an id and an optional bound listener. Epoxy drives it through addTo, then handlePreBind, bind
 * and handlePostBind, each casting the bound object to FavouriteVenueEmptyStateEpoxyModel. The pre
 * and post hooks check that the model was not changed after being added to a controller. equals
 * and hashCode look only at superclass state and at whether a listener is set, so two empty-state
 * rows with the same id compare equal.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class FavouriteVenueEmptyStateModel extends EpoxyModel implements GeneratedModel, FavouriteVenueEmptyStateBuilder {
    /**
     * Only its presence matters for equality: two models holding different non-null listeners
     * compare equal.
     */
    private OnModelBoundListener boundListener;

    public FavouriteVenueEmptyStateModel() {
        super();
    }

    @Override
    protected int getDefaultLayout() {
        return 2131558566;
    }

    @Override
    public FavouriteVenueEmptyStateModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FavouriteVenueEmptyStateModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column, so in a grid of 3 spans the row takes all 3 and sits alone on its
        // line.
        return totalSpanCount;
    }

    @Override
    public void addTo(EpoxyController options) {
        super.addTo(options);
        // Runs after super.addTo, so the state later checked by
        // validateStateHasNotChangedSinceAdded is recorded once the model is already in the
        // controller.
        addWithDebugValidation(options);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Throws ClassCastException if the bound object is not a
        // FavouriteVenueEmptyStateEpoxyModel; handlePreBind casts the same way.
        postBind((FavouriteVenueEmptyStateEpoxyModel) object, position);
    }

    public void postBind(FavouriteVenueEmptyStateEpoxyModel object, int position) {
        // Reads the field once into a local, so the null check and the call use the same listener.
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // The listener runs before this check, so a listener that mutates the model is caught here
        // as a change during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        preBind(holder, (FavouriteVenueEmptyStateEpoxyModel) object, position);
    }

    public void preBind(EpoxyViewHolder holder, FavouriteVenueEmptyStateEpoxyModel object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavouriteVenueEmptyStateModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FavouriteVenueEmptyStateModel that = (FavouriteVenueEmptyStateModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Adds 1 or 0 for listener presence, matching equals, which ignores which listener is set.
        result = 31 * result + (boundListener != null ? 1 : 0);
        // 29791 == 31 * 31 * 31
        result = result * 29791;
        // Example: a superclass hash of 2 with a listener set gives (31 * 2 + 1) * 29791 =
        // 1876833.
        return result;
    }

    @Override
    public String toString() {
        return "FavouriteVenueEmptyStateEpoxyModelModel_{}" + super.toString();
    }

    public void bind(FavouriteVenueEmptyStateEpoxyModel object) {
        // Calls super.unbind, not unbind, because unbind below calls bind and would otherwise recurse without
        // end.
        super.unbind(object);
    }

    public void bindModel(FavouriteVenueEmptyStateEpoxyModel object) {
        // Calls super.bind, not bind, because bind below calls bindModel and would otherwise recurse
        // without end.
        super.bind(object);
    }

    @Override
    public void bind(Object object) {
        FavouriteVenueEmptyStateEpoxyModel epoxyModel = (FavouriteVenueEmptyStateEpoxyModel) object;
        // Goes through bindModel, which calls super.bind.
        bindModel(epoxyModel);
    }

    @Override
    public void unbind(Object object) {
        FavouriteVenueEmptyStateEpoxyModel epoxyModel = (FavouriteVenueEmptyStateEpoxyModel) object;
        // Routes through the typed bind overload above, whose body calls super.unbind.
        bind(epoxyModel);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        FavouriteVenueEmptyStateEpoxyModel epoxyModel = (FavouriteVenueEmptyStateEpoxyModel) object;
        bindWithPrevious(epoxyModel, previousModel);
    }

    /**
     * Both branches end in super.bind with the same object, so previousModel only picks the path,
     * not the outcome.
     */
    public void bindWithPrevious(FavouriteVenueEmptyStateEpoxyModel epoxyModel, EpoxyModel previousModel) {
        if (!(previousModel instanceof FavouriteVenueEmptyStateModel)) {
            bindModel(epoxyModel);
            return;
        }
        super.bind(epoxyModel);
    }
}
