/*
 * Epoxy model for a NoResultView with no data of its own apart from an optional bound callback,
 * taking the full row width. The Object-typed bind and unbind methods cast the view and forward to
 * typed helpers that only call the base methods. As in the other models here, addTo records the
 * model's state and the pre- and post-bind hooks check it again.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class NoResultEpoxyModel extends EpoxyModel implements GeneratedModel, NoResultModelBuilder {
    private OnModelBoundListener boundCallback;

    @Override
    public void unbind(Object viewHolder) {
        // bindPlain only calls the base unbind, since there is no listener to clear.
        bindPlain((NoResultView) viewHolder);
    }

    @Override
    public void bind(Object view) {
        bindNoResult((NoResultView) view);
    }

    @Override
    public void bind(Object view, EpoxyModel previousModel) {
        // Rebinding against an earlier model adds no extra work here.
        bindWithPrevious((NoResultView) view, previousModel);
    }

    public void bindNoResult(NoResultView noResultView) {
        super.bind(noResultView);
    }

    /**
     * Both branches end in the same super.bind call, since this model has no bound field to compare
     * with the previous one.
     */
    public void bindWithPrevious(NoResultView noResultView, EpoxyModel previousModel) {
        if (!(previousModel instanceof NoResultEpoxyModel)) {
            bindNoResult(noResultView);
            return;
        }
        super.bind(noResultView);
    }

    /**
     * A null boundCallback is skipped; validateStateHasNotChangedSinceAdded is still called with the same position.
     */
    public void dispatchBind(NoResultView noResultView, int offset) {
        OnModelBoundListener callback = this.boundCallback;
        if (callback != null) {
            // The callback gets the model, the view and the position before the check runs.
            callback.onModelBound(this, noResultView, offset);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", offset);
    }

    public void dispatchAddedBind(EpoxyViewHolder boundModel, NoResultView noResultView, int position) {
        // The view and holder are not used; only the position is passed to the check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NoResultEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NoResultEpoxyModel withId(CharSequence layoutRes) {
        super.id(layoutRes);
        // Chains like id(long) but sets the id from a CharSequence.
        return this;
    }

    protected int getDefaultLayout() {
        // Layout Epoxy inflates for this model; bind casts its root to NoResultView.
        return 2131558569;
    }

    public void bindPlain(NoResultView noResultView) {
        super.unbind(noResultView);
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full width: with totalSpanCount 4 the model returns 4.
        return totalSpanCount;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object view, int position) {
        dispatchAddedBind(viewHolder, (NoResultView) view, position);
    }

    @Override
    public void handlePostBind(Object view, int position) {
        dispatchBind((NoResultView) view, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NoResultEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NoResultEpoxyModel that = (NoResultEpoxyModel) o;
        if ((this.boundCallback == null) != (that.boundCallback == null)) {
            // Only whether each callback is set matters; two different callbacks compare equal.
            return false;
        }
        return true;
    }

    /**
     * 29791 is 31 cubed; with base hash 1 and no callback the result is 31*29791 = 923521.
     */
    @Override
    public int hashCode() {
        // the callback counts only by whether it is set
        return ((super.hashCode() * 31) + (this.boundCallback != null ? 1 : 0)) * 29791;
    }

    @Override
    public String toString() {
        return "NoResultViewModel_{}" + super.toString();
    }

    /**
     * super.addTo runs first, then addWithDebugValidation with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}
