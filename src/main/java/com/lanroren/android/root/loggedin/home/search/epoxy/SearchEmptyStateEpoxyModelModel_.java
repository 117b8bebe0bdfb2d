/*
 * Defines an Epoxy model for the search empty state that carries no attributes, only an optional
 * bound listener, and binds straight onto a SearchEmptyStateEpoxyModel object. The Object-typed
 * bind, unbind, handlePreBind and handlePostBind overrides cast their argument to that type and
 * forward to the typed versions, which call the EpoxyModel base. A controller sets an id and calls
 * addTo. Epoxy then runs pre-bind validation, bind, and post-bind, where the listener fires before
 * a final validation. In a grid the row always spans the full width.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class SearchEmptyStateEpoxyModelModel_ extends EpoxyModel
        implements GeneratedModel, SearchEmptyStateModelBuilder {
    /**
     * Counted in equals and hashCode only by whether it is set.
     */
    private OnModelBoundListener onModelBoundListener;

    @Override
    public void unbind(Object object) {
        // Throws ClassCastException if Epoxy passes anything other than a
        // SearchEmptyStateEpoxyModel; the other Object-typed overrides cast the same way.
        unbind((SearchEmptyStateEpoxyModel) object);
    }

    public void bind(SearchEmptyStateEpoxyModel object) {
        super.bind(object);
    }

    /**
     * With no attributes there is nothing to take from a previous model, so both paths end in
     * super.bind(object).
     */
    public void bind(SearchEmptyStateEpoxyModel object, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof SearchEmptyStateEpoxyModelModel_)) {
            bind(object);
            return;
        }
        super.bind(object);
    }

    public void handlePostBind(SearchEmptyStateEpoxyModel object, int position) {
        OnModelBoundListener onModelBoundListener = this.onModelBoundListener;
        if (onModelBoundListener != null) {
            // Gets this model, the bound object and its adapter position; the validation below
            // runs even when no listener is set.
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder holder, SearchEmptyStateEpoxyModel object, int position) {
        // Fails with the message above if the model's state differs from what addTo recorded.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SearchEmptyStateEpoxyModelModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchEmptyStateEpoxyModelModel_ setId(CharSequence key) {
        // Named setId to match SearchEmptyStateModelBuilder, but it writes the same id as
        // id(CharSequence) on the base class.
        super.id(key);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        handlePostBind((SearchEmptyStateEpoxyModel) object, position);
    }

    public void unbind(SearchEmptyStateEpoxyModel object) {
        super.unbind(object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        handlePreBind(holder, (SearchEmptyStateEpoxyModel) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchEmptyStateEpoxyModelModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchEmptyStateEpoxyModelModel_ that = (SearchEmptyStateEpoxyModelModel_) o;
        // With no attributes, two models differ only in base-class state and in whether a listener
        // is present.
        return (onModelBoundListener == null) == (that.onModelBoundListener == null);
    }

    @Override
    public int hashCode() {
        // 29791 is 31^3; for example, a base hash of 2 with a listener gives (62+1)*29791 =
        // 1876833.
        return (super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 29791;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state only after super.addTo has registered it, so later validation
        // compares against the added state.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(Object object) {
        bind((SearchEmptyStateEpoxyModel) object);
    }

    @Override
    public void bind(Object object, EpoxyModel previouslyBoundModel) {
        bind((SearchEmptyStateEpoxyModel) object, previouslyBoundModel);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131558589;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the whole row: with a total span count of 3 this returns 3, whatever the position
        // or item count.
        return totalSpanCount;
    }

    @Override
    public String toString() {
        return "SearchEmptyStateEpoxyModelModel_{}" + super.toString();
    }
}
