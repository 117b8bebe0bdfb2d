/*
 * Defines an Epoxy model for a search keyword row. It extends SearchHeaderEpoxyModel with a
 * keyword, a searching flag held by the parent and read through isSearching(), and an optional
 * bound listener. Setters call onMutation and return the model for chaining, and setSearching2
 * forwards to the parent's setSearching. Epoxy creates an app.core.EpoxyViewHolder and runs
 * handlePreBind, the inherited bind and handlePostBind; the Object-typed entry points cast to that
 * holder before forwarding. equals and hashCode include both the searching flag and the keyword,
 * so a change in either marks the model as changed.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class SearchKeywordEpoxyModel_ extends SearchHeaderEpoxyModel
        implements GeneratedModel, SearchKeywordModelBuilder {
    /**
     * Only whether it is set matters for equality and hashing.
     */
    private OnModelBoundListener onModelBoundListener;

    public void unbindObject(Object object) {
        // Casts and forwards, so any holder type other than app.core.EpoxyViewHolder throws
        // ClassCastException; unbindHolder does the same.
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
        // Returns a fresh, empty holder each time; the parent view is not used.
        return new app.core.EpoxyViewHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        handlePreBind(holder, (app.core.EpoxyViewHolder) object, position);
    }

    public void handlePostBind(app.core.EpoxyViewHolder object, int position) {
        OnModelBoundListener onModelBoundListener = this.onModelBoundListener;
        if (onModelBoundListener != null) {
            // Runs before the post-bind validation, which still executes when no listener is set.
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder holder, app.core.EpoxyViewHolder object, int position) {
        // Fails with the message above if the model changed after addTo recorded its state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SearchKeywordEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchKeywordEpoxyModel_ id(CharSequence key) {
        // Narrows the return type so chained calls keep access to setKeyword and setSearching2.
        super.id(key);
        return this;
    }

    @Override
    public SearchKeywordEpoxyModel_ setKeyword(String keyword) {
        onMutation();
        this.keyword = keyword;
        return this;
    }

    @Override
    public SearchKeywordEpoxyModel_ setSearching2(boolean searching) {
        // onMutation() runs before the delegation, the same as in the other attribute setters.
        onMutation();
        super.setSearching(searching);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchKeywordEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchKeywordEpoxyModel_ that = (SearchKeywordEpoxyModel_) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        // The flag is read through the parent's accessor, so whatever isSearching() reports takes
        // part in equality.
        if (isSearching() != that.isSearching()) {
            return false;
        }
        if (keyword != null ? !keyword.equals(that.keyword) : that.keyword != null) {
            return false;
        }
        return true;
    }

    @Override
    public SearchKeywordEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public void unbind(app.core.EpoxyViewHolder object) {
        super.unbind(object);
    }

    @Override
    public int hashCode() {
        // Folds in the super hash, listener flag, searching flag and keyword. With a super hash of
        // 0, no listener, searching true and a null keyword: ((0*31+0)*923521+1)*31 = 31, plus 0 =
        // 31.
        int result = ((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 923521 + (isSearching() ? 1 : 0)) * 31;
        return result + (keyword != null ? keyword.hashCode() : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Called after super.addTo so the validation captures the model as it was when added.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131558590;
    }

    @Override
    public String toString() {
        // The listener is not printed; only the searching flag and keyword are printed, followed
        // by the parent's description.
        return "SearchKeywordEpoxyModel_{searching=" + isSearching() + ", keyword=" + keyword + "}" + super.toString();
    }
}
