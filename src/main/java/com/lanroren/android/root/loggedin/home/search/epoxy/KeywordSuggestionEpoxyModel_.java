/*
 * Builds one keyword-suggestion row for an Epoxy list on top of KeywordHighlightEpoxyModel,
 * holding a keyword, a highlighted string and an optional bound listener. A controller creates the
 * model, chains setters that return the model itself, and then calls addTo. Epoxy later runs
 * handlePreBind, the bind inherited from the parent, and handlePostBind on an
 * app.core.EpoxyViewHolder. The Object- and EpoxyHolder-typed entry points only cast to that
 * holder type and forward, so a holder of any other type fails with ClassCastException. equals and
 * hashCode decide whether a rebuilt model counts as changed, and the validation around add and
 * bind compares against the state the model had when it was added.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Each attribute setter calls onMutation() before it writes its field. equals and hashCode cover every
 * attribute, so a new attribute needs all three.
 */
public class KeywordSuggestionEpoxyModel_ extends KeywordHighlightEpoxyModel
        implements GeneratedModel, KeywordSuggestionModelBuilder {
    /**
     * Only its presence takes part in equals and hashCode, so swapping one non-null listener for
     * another does not make two models differ.
     */
    private OnModelBoundListener onModelBoundListener;

    public void unbindObject(Object object) {
        unbind((app.core.EpoxyViewHolder) object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        handlePostBind((app.core.EpoxyViewHolder) object, position);
    }

    public void unbindHolder(EpoxyHolder holder) {
        unbind((app.core.EpoxyViewHolder) holder);
    }

    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent parent) {
        // The parent argument is not used; every holder starts empty and is filled in when the
        // view is bound.
        return new app.core.EpoxyViewHolder();
    }

    public void handlePostBind(app.core.EpoxyViewHolder object, int position) {
        OnModelBoundListener onModelBoundListener = this.onModelBoundListener;
        if (onModelBoundListener != null) {
            // The listener receives this model, the holder and the adapter position; the
            // validation after it runs whether or not a listener is set.
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Casts and forwards to the typed overload, which only validates that the model was not
        // changed between addTo and binding.
        handlePreBind(holder, (app.core.EpoxyViewHolder) object, position);
    }

    public void handlePreBind(EpoxyViewHolder holder, app.core.EpoxyViewHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public KeywordSuggestionEpoxyModel_ setHighlighted(String highlighted) {
        onMutation();
        this.highlighted = highlighted;
        return this;
    }

    /**
     * Overridden only to narrow the return type, so a chain such as id(...).setKeyword(...) stays
     * on this class; the same holds for the other id and spanSizeOverride overrides.
     */
    @Override
    public KeywordSuggestionEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public KeywordSuggestionEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public KeywordSuggestionEpoxyModel_ setKeyword(String keyword) {
        onMutation();
        this.keyword = keyword;
        return this;
    }

    @Override
    public KeywordSuggestionEpoxyModel_ setOnBoundListener(OnModelBoundListener listener) {
        onMutation();
        // Setting the listener counts as a mutation even though equals only sees whether it is
        // null.
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KeywordSuggestionEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        KeywordSuggestionEpoxyModel_ that = (KeywordSuggestionEpoxyModel_) o;
        // Listeners pass this check when both are null or both are non-null.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        // Null-safe comparison: two null keywords are equal, and a null keyword against a non-null
        // one is not; highlighted is compared the same way.
        if (keyword != null ? !keyword.equals(that.keyword) : that.keyword != null) {
            return false;
        }
        if (highlighted != null ? !highlighted.equals(that.highlighted) : that.highlighted != null) {
            return false;
        }
        return true;
    }

    @Override
    public KeywordSuggestionEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public void unbind(app.core.EpoxyViewHolder object) {
        super.unbind(object);
    }

    @Override
    public int hashCode() {
        // 923521 is 31^4, so the listener flag is multiplied four steps along the 31 chain before
        // keyword is added. With super.hashCode() of 1, a listener set, and null keyword and
        // highlighted: (31+1)*923521 = 29552672, times 31 gives 916132832.
        int result = (super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 923521;
        result = (result + (keyword != null ? keyword.hashCode() : 0)) * 31;
        return result + (highlighted != null ? highlighted.hashCode() : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model with the controller first; addWithDebugValidation then
        // records its state, which both validate calls compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource used when no other layout is set on the model.
        return 2131558527;
    }

    @Override
    public String toString() {
        // Prints the two text attributes followed by the parent's description; the listener is
        // left out.
        return "KeywordSuggestionEpoxyModel_{keyword=" + keyword + ", highlighted=" + highlighted + "}" + super.toString();
    }
}
