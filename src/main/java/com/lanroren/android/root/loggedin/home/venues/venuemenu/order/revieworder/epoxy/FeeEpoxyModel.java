/*
 * Shows a checkout fee row on a FeeView from two required strings, a name and a total. Each setter
 * rejects null, records itself in the requiredAttributes bit set and calls onMutation before
 * storing. addTo throws if either is missing. A bind with no comparable previous model writes both
 * strings. A bind with a previous FeeEpoxyModel writes only the changed ones. The bind hooks
 * verify through Epoxy that the model is unchanged since it was added.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

import java.util.BitSet;

/**
 * A custom epoxy model to display a checkout fee
 */
public class FeeEpoxyModel
        extends EpoxyModel
        implements GeneratedModel, FeeModelBuilder {

    /**
     * Compared only by presence in equals and hashCode; invoked after each bind when set.
     */
    private OnModelBoundListener boundListener;

    /**
     * Required: addTo throws while bit 0 of requiredAttributes is clear, which it stays until
     * name() succeeds.
     */
    private String name;

    /**
     * Required as well, tracked by bit 1.
     */
    private String total;

    @Override
    public void unbind(Object view) {
        unbindView((FeeView) view);
    }

    public void bindFull(FeeView s) {
        super.bind(s);
        s.setName(name);
        s.setTotal(total);
    }

    public void bindChanges(FeeView view, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof FeeEpoxyModel)) {
            // A previous model of another class, or none, gives nothing to compare, so the full
            // bind runs.
            bindFull(view);
        } else {
            FeeEpoxyModel that = (FeeEpoxyModel) previouslyBoundModel;
            super.bind(view);
            // Each string is rewritten only when it differs by equals from the previously bound
            // model's, so an unchanged row costs no view calls.
            if (this.name != null ? !this.name.equals(that.name) : that.name != null) {
                view.setName(this.name);
            }
            if (this.total != null ? !this.total.equals(that.total) : that.total != null) {
                view.setTotal(this.total);
            }
        }
    }

    public void bindWithListener(FeeView object, int index) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, index);
        }
        // Validation runs after the listener, so edits the listener makes are caught with the
        // "during the bind call" message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    public void bindWithoutListener(EpoxyViewHolder previouslyBoundModel, FeeView object, int index) {
        // Pre-bind check only; the previous holder is not used.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public FeeEpoxyModel id(long key) {
        super.id(key);
        return this;
    }

    @Override
    public FeeEpoxyModel setSpans(Number... spans) {
        // id(Number...) turns the numbers into the model id.
        super.id(spans);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int index) {
        bindWithListener((FeeView) object, index);
    }

    @Override
    public FeeEpoxyModel name(String name) {
        // Rejecting null first keeps the required bit from being set for a value that was never
        // stored.
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        requiredAttributes.set(0);
        // Called after the bit is set and before the field is written.
        onMutation();
        this.name = name;
        return this;
    }

    @Override
    public FeeEpoxyModel total(String total) {
        if (total == null) {
            throw new IllegalArgumentException("total cannot be null");
        }
        // Bit 1 marks total as given; addTo requires it.
        requiredAttributes.set(1);
        onMutation();
        this.total = total;
        return this;
    }

    public void unbindView(FeeView view) {
        super.unbind(view);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int index) {
        bindWithoutListener(holder, (FeeView) object, index);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeeEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        FeeEpoxyModel that = (FeeEpoxyModel) o;
        if ((this.boundListener == null) != (that.boundListener == null))
            return false;
        // Strings compare by value, so two models built from equal text are equal.
        if (this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
        if (this.total != null ? !this.total.equals(that.total) : that.total != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // 923521 is 31 to the fourth power, so this equals four multiply-by-31 steps; null strings
        // add 0.
        result = 923521 * result + (name != null ? name.hashCode() : 0);
        return 31 * result + (total != null ? total.hashCode() : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The parent's addTo and debug registration come first, so the required checks run only
        // after both.
        addWithDebugValidation(controller);
        // For example, a model given a name but no total passes this check and fails on the next
        // one with the setTotal message.
        if (!requiredAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setName");
        }
        if (!requiredAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setTotal");
        }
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
        bindFull((FeeView)view);
    }

    @Override
    public void bind(Object view, EpoxyModel previouslyBoundModel) {
        // The two-argument bind is the path that can skip unchanged strings.
        bindChanges((FeeView) view, previouslyBoundModel);
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed layout resource id used when none is set on the model.
        return 2131558518;
    }

    @Override
    public String toString() {
        return "FeeViewModel_{"
                + "name_String=" + name
                + ", total_String=" + total + "}" + super.toString();
    }

    // Bit 0: name was set, bit 1: total was set
    private final BitSet requiredAttributes = new BitSet(2);
}
