/*
 * Epoxy model that holds an AutocompletePrediction and a Function1 listener, both inherited
 * fields, and binds through app.core.EpoxyViewHolder rather than a plain view. It adds no bind
 * logic of its own: unbind paths end in the base unbind, and createNewHolder supplies a fresh
 * holder. The setters for searchResult and listener call onMutation first, because addTo records
 * the model's state and handlePreBind and handlePostBind check it again; equals and hashCode
 * compare searchResult by value and the listeners only by whether they are set.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import app.core.EpoxyViewHolder;
import kotlin.jvm.functions.Function1;

public class SearchResultEpoxyModel extends BaseSearchResultEpoxyModel implements GeneratedModel, PlaceResultModelBuilder {
    private OnModelBoundListener boundCallback;

    /**
     * unbind and unbind both end in bindPlain, so both unbind paths run the same code.
     */
    @Override
    public void unbind(EpoxyViewHolder viewHolder) {
        bindPlain((EpoxyViewHolder) viewHolder);
    }

    /**
     * Takes an EpoxyHolder; anything other than app.core.EpoxyViewHolder fails the cast with
     * ClassCastException.
     */
    public void unbindEpoxyHolder(EpoxyHolder holder) {
        bindPlain((EpoxyViewHolder) holder);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
        // Two types share the name EpoxyViewHolder here: Epoxy's own viewHolder argument and the
        // app.core holder this model binds.
        dispatchAddedBind(viewHolder, (EpoxyViewHolder) holder, position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        dispatchBind((EpoxyViewHolder) holder, position);
    }

    @Override
    protected EpoxyViewHolder createNewHolder(ViewParent parent) {
        // Returns a new, empty holder on each call.
        return new EpoxyViewHolder();
    }

    /**
     * A null boundCallback is skipped; validateStateHasNotChangedSinceAdded is still called with the same position.
     */
    public void dispatchBind(EpoxyViewHolder holder, int offset) {
        OnModelBoundListener callback = this.boundCallback;
        if (callback != null) {
            callback.onModelBound(this, holder, offset);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", offset);
    }

    public void dispatchAddedBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, EpoxyViewHolder holder, int position) {
        // Only the position reaches the check; both holders are ignored.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SearchResultEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchResultEpoxyModel withId(CharSequence layoutRes) {
        super.id(layoutRes);
        return this;
    }

    /**
     * onMutation runs before the listener is replaced; keep that order.
     */
    @Override
    public SearchResultEpoxyModel listener(Function1 listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public void bindPlain(EpoxyViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchResultEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchResultEpoxyModel that = (SearchResultEpoxyModel) o;
        if ((this.boundCallback == null) != (that.boundCallback == null)) {
            return false;
        }
        if (this.searchResult != null) {
            // Compared by equals, with null matching only null, so two distinct but equal
            // predictions count as the same model.
            if (!this.searchResult.equals(that.searchResult)) {
                return false;
            }
        } else if (that.searchResult != null) {
            return false;
        }
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public SearchResultEpoxyModel searchResult(AutocompletePrediction searchResult2) {
        onMutation();
        // Unlike the listeners, its value feeds hashCode and equals, so a new prediction alters
        // both.
        this.searchResult = searchResult2;
        return this;
    }

    @Override
    public int hashCode() {
        // listeners count only by whether they are set
        int result = ((super.hashCode() * 31) + (this.boundCallback != null ? 1 : 0)) * 923521;
        // Example: base hash 0, no callback, a prediction hashing to 5 and a listener set give
        // (0+5)*31+1 = 156.
        return ((result + (this.searchResult != null ? this.searchResult.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PlaceResultEpoxyModel_{searchResult=" + this.searchResult + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state for the later bind checks after registering it with the
        // controller.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout Epoxy inflates for this model's holder.
        return 2131558539;
    }
}
