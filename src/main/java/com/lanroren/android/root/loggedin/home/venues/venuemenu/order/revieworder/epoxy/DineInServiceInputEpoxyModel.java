/*
 * Keeps a dine-in text and a Consumer callback and pushes them onto a DineInServiceInputView when
 * Epoxy binds it. A full bind sets both. A bind that has a previous model of this class re-sets
 * only what differs, comparing the text by value and the callback by whether it is null. Setters
 * call onMutation so edits after the model joins a controller are caught, and the bind hooks
 * re-check the state captured at addTo. Unbinding clears the callback from the view, and the row
 * always fills the whole grid width.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.StringAttributeData;

import callbacks.Consumer;

/**
 * A custom epoxy model to display a dine in service input.
 * dineInText: text shown in the input
 * callback: passed on to the view, cleared on unbind
 */
public class DineInServiceInputEpoxyModel
        extends EpoxyModel
        implements GeneratedModel, DineInServiceInputModelBuilder {

    /**
     * Counts in equals and hashCode only by being null or not; when present it is told of each
     * finished bind.
     */
    private OnModelBoundListener boundListener;

    /**
     * Starts as a non-null holder, so the bind paths and dineInText() can call toString, equals
     * and setValue on it without a null check.
     */
    private StringAttributeData dineInText = new StringAttributeData(null);

    /**
     * Null until callback() is called; null is also what unbindView writes back to the view.
     */
    private Consumer callback = null;

    @Override
    public void unbind(Object view) {
        // The view cast assumes Epoxy only unbinds this model from the view type it was bound to.
        unbindView((DineInServiceInputView) view);
    }

    public void bindFull(DineInServiceInputView s) {
        super.bind(s);
        s.setCallback(callback);
        // The text is resolved against the view's own context, since StringAttributeData can hold
        // a resource rather than a literal.
        s.setDineInText(dineInText.toString(s.getContext()));
    }

    public void bindChanges(DineInServiceInputView view, EpoxyModel previouslyBoundModel) {
        // Any other previous model, or none, falls back to setting every attribute.
        if (!(previouslyBoundModel instanceof DineInServiceInputEpoxyModel)) {
            bindFull(view);
        } else {
            DineInServiceInputEpoxyModel previous = (DineInServiceInputEpoxyModel) previouslyBoundModel;
            super.bind(view);
            // The callback is compared only by whether it is null, the same test equals uses.
            if ((this.callback == null) != (previous.callback == null)) {
                view.setCallback(this.callback);
            }
            // Text is compared through StringAttributeData.equals, so setting the same text again
            // causes no view update.
            if (this.dineInText != null ? !this.dineInText.equals(previous.dineInText) : previous.dineInText != null) {
                view.setDineInText(dineInText.toString(view.getContext()));
            }
        }
    }

    @Override
    public DineInServiceInputEpoxyModel dineInText(CharSequence dineInText) {
        onMutation();
        // Writes into the existing holder instead of replacing it, after onMutation has had its
        // chance to reject the change.
        this.dineInText.setValue(dineInText);
        return this;
    }

    public void bindWithListener(DineInServiceInputView object, int index) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, index);
        }
        // Checked after the listener runs, so a listener that edits the model triggers the "during
        // the bind call" error.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    public void bindWithoutListener(EpoxyViewHolder previouslyBoundModel, DineInServiceInputView object, int index) {
        // Runs before binding; the previous holder argument is not used.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public DineInServiceInputEpoxyModel id(long key) {
        super.id(key);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int index) {
        bindWithListener((DineInServiceInputView) object, index);
    }

    @Override
    public DineInServiceInputEpoxyModel key(CharSequence key) {
        // Passes the key to id(CharSequence), so equal keys give equal ids.
        super.id(key);
        return this;
    }

    @Override
    public DineInServiceInputEpoxyModel callback(Consumer callback) {
        onMutation();
        this.callback = callback;
        return this;
    }

    public void unbindView(DineInServiceInputView view) {
        super.unbind(view);
        // Clears the callback so a recycled view does not keep the consumer of the model it last
        // showed.
        view.setCallback(null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int index) {
        bindWithoutListener(holder, (DineInServiceInputView) object, index);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DineInServiceInputEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        DineInServiceInputEpoxyModel that = (DineInServiceInputEpoxyModel) o;
        if ((this.boundListener == null) != (that.boundListener == null))
            return false;
        if (this.dineInText != null ? !this.dineInText.equals(that.dineInText) : that.dineInText != null)
            return false;
        if ((this.callback == null) != (that.callback == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // 923521 is 31 to the fourth power; a null text would add 0, though the field starts
        // non-null.
        result = 923521 * result + (dineInText != null ? dineInText.hashCode() : 0);
        return 31 * result + (callback != null ? 1 : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the parent's addTo so the debug validation captures the model as added.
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
        // A plain bind with no previous model always takes the full path.
        bindFull((DineInServiceInputView)view);
    }

    @Override
    public void bind(Object view, EpoxyModel previouslyBoundModel) {
        bindChanges((DineInServiceInputView) view, previouslyBoundModel);
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed layout resource id used when no layout is set on the model.
        return 2131558514;
    }

    @Override
    public String toString() {
        return "DineInServiceInputViewModel_{"
                + "dineIn_StringAttributeData=" + dineInText + "}" + super.toString();
    }
}
