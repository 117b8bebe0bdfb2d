/*
 * Shows a discount row on a DiscountView from two required strings, a name and a total. Each
 * setter rejects null, marks its bit in requiredAttributes and calls onMutation before storing.
 * addTo throws if either bit is missing. A full bind sets both strings. A bind that has a previous
 * DiscountEpoxyModel sets only the strings that differ by equals. The pre-bind and post-bind hooks
 * check through Epoxy that the model has not changed since it was added. Equality and hash cover
 * both strings by value plus whether a bound listener is set.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

import java.util.BitSet;

/**
 * A custom epoxy model to display a discount
 */
public class DiscountEpoxyModel
        extends EpoxyModel
        implements GeneratedModel, DiscountModelBuilder {

    /**
     * Only its presence counts in equals and hashCode; when set, it is called from
     * bindWithListener.
     */
    private OnModelBoundListener boundListener;

    /**
     * Both this and total stay null until their setters run, and addTo refuses the model while
     * either is unset.
     */
    private String name;

    private String total;

    @Override
    public void unbind(Object view) {
        unbindView((DiscountView) view);
    }

    public void bindFull(DiscountView s) {
        super.bind(s);
        s.setName(name);
        // Name is set before total; both are pushed even if equal to what the view already shows.
        s.setTotal(total);
    }

    public void bindChanges(DiscountView view, EpoxyModel previouslyBoundModel) {
        // Without a previous DiscountEpoxyModel nothing can be compared, so every attribute is
        // written.
        if (!(previouslyBoundModel instanceof DiscountEpoxyModel)) {
            bindFull(view);
        } else {
            DiscountEpoxyModel that = (DiscountEpoxyModel) previouslyBoundModel;
            super.bind(view);
            // Null-aware comparison; after the required setters have run, both sides are non-null
            // here.
            if (this.name != null ? !this.name.equals(that.name) : that.name != null) {
                view.setName(this.name);
            }
            if (this.total != null ? !this.total.equals(that.total) : that.total != null) {
                view.setTotal(this.total);
            }
        }
    }

    public void bindWithListener(DiscountView object, int index) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, index);
        }
        // The check follows the listener, so a listener that mutates the model fails with the
        // "during the bind call" message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    public void bindWithoutListener(EpoxyViewHolder previouslyBoundModel, DiscountView object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public DiscountEpoxyModel id(long key) {
        super.id(key);
        return this;
    }

    @Override
    public DiscountEpoxyModel setSpans(Number... spans) {
        // The numbers go to id(Number...) and together become the model id.
        super.id(spans);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int index) {
        bindWithListener((DiscountView) object, index);
    }

    @Override
    public DiscountEpoxyModel name(String name) {
        // Null is rejected before the required bit or the field changes, so a failed call leaves
        // the model as it was.
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        // Bit 0 records that a name was given; addTo reads it.
        requiredAttributes.set(0);
        onMutation();
        this.name = name;
        return this;
    }

    @Override
    public DiscountEpoxyModel total(String total) {
        if (total == null) {
            throw new IllegalArgumentException("total cannot be null");
        }
        requiredAttributes.set(1);
        onMutation();
        this.total = total;
        return this;
    }

    public void unbindView(DiscountView view) {
        super.unbind(view);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int index) {
        bindWithoutListener(holder, (DiscountView) object, index);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DiscountEpoxyModel)) return false;
        // Parent equality must hold first; the string checks then use equals, so equal text in
        // different instances matches.
        if (!super.equals(o)) return false;
        DiscountEpoxyModel that = (DiscountEpoxyModel) o;
        if ((this.boundListener == null) != (that.boundListener == null))
            return false;
        if (this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
        if (this.total != null ? !this.total.equals(that.total) : that.total != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // 923521 is 31 to the fourth power, applied in one step before the name hash; a null
        // string adds 0.
        result = 923521 * result + (name != null ? name.hashCode() : 0);
        return 31 * result + (total != null ? total.hashCode() : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug registration runs before the required checks, so the checks fire only after the
        // parent's addTo has run.
        addWithDebugValidation(controller);
        // For example, a model given a total but never a name fails here with the setName message.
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
        bindFull((DiscountView)view);
    }

    @Override
    public void bind(Object view, EpoxyModel previouslyBoundModel) {
        // With a previous model, only differing strings reach the view.
        bindChanges((DiscountView) view, previouslyBoundModel);
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed layout resource id Epoxy uses when no layout is set on the model.
        return 2131558515;
    }

    @Override
    public String toString() {
        return "DiscountViewModel_{"
                + "name_String=" + name
                + ", total_String=" + total + "}" + super.toString();
    }

    // Bit 0: name was set, bit 1: total was set
    private final BitSet requiredAttributes = new BitSet(2);
}
