/*
 * Binds a WaitingOthersView that takes no data from the model, so binding only runs EpoxyModel's
 * own bind and unbind. The pre-bind and post-bind hooks call validateStateHasNotChangedSinceAdded.
 * The post-bind hook first notifies the bound listener, if one is set. Ids come from a long or a
 * CharSequence key. Equality and hash reduce to the parent's plus whether a bound listener is
 * present, and the row always fills the whole grid width.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * An epoxy model to display a {@link WaitingOthersView}
 */
public class WaitingOthersEpoxyModel
        extends EpoxyModel
        implements GeneratedModel, WaitingOthersModelBuilder {

    /**
     * The only field; equals and hashCode see just whether it is null.
     */
    private OnModelBoundListener boundListener;

    @Override
    public void unbind(Object view) {
        // Casts to WaitingOthersView and defers to the parent's unbind, with no view state of its
        // own to clear.
        unbindView((WaitingOthersView) view);
    }

    public void bindFull(WaitingOthersView s) {
        // Only the parent bind runs, since there are no attributes to push onto the view.
        super.bind(s);
    }

    public void bindChanges(WaitingOthersView view, EpoxyModel previouslyBoundModel) {
        // Both branches end in the parent bind; the type check only decides whether the full-bind
        // path is taken.
        if (!(previouslyBoundModel instanceof WaitingOthersEpoxyModel)) {
            bindFull(view);
        } else {
            super.bind(view);
        }
    }

    public void bindWithListener(WaitingOthersView object, int index) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, index);
        }
        // Runs after the listener, so a listener that changes the model fails the check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    public void bindWithoutListener(EpoxyViewHolder previouslyBoundModel, WaitingOthersView object, int index) {
        // Runs before binding and ignores the previous holder.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public WaitingOthersEpoxyModel id(long key) {
        super.id(key);
        return this;
    }

    @Override
    public WaitingOthersEpoxyModel key(CharSequence key) {
        // The key becomes the model id through id(CharSequence); two models with the same key get
        // the same id.
        super.id(key);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int index) {
        bindWithListener((WaitingOthersView) object, index);
    }

    public void unbindView(WaitingOthersView view) {
        super.unbind(view);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int index) {
        bindWithoutListener(holder, (WaitingOthersView) object, index);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WaitingOthersEpoxyModel)) return false;
        // With no attributes, two models differ only through the parent's equality or listener
        // presence.
        if (!super.equals(o)) return false;
        WaitingOthersEpoxyModel that = (WaitingOthersEpoxyModel) o;
        if ((this.boundListener == null) != (that.boundListener == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // 29791 is 31 cubed; multiplying adds no field data but keeps the scaling used when fields
        // are hashed.
        return 29791 * result;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Captures the model as added, so the bind-time checks have a baseline.
        addWithDebugValidation(controller);
    }

    /**
     * Always takes up the full span count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void bind(Object view) {
        bindFull((WaitingOthersView)view);
    }

    @Override
    public void bind(Object view, EpoxyModel previouslyBoundModel) {
        // With or without a previous model the view gets the same parent bind.
        bindChanges((WaitingOthersView) view, previouslyBoundModel);
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed layout resource id Epoxy uses when no layout is set.
        return 2131558759;
    }

    @Override
    public String toString() {
        // Prints no attributes of its own, followed by the parent's description.
        return "WaitingOthersViewModel_{}" + super.toString();
    }
}
