/*
 * An Epoxy model for a divider view with one setting, a margin, which it applies when bound.
 * Untyped bind, rebind, pre-bind, post-bind and unbind calls are cast to the divider view type and
 * then passed to typed methods. setMargin records a mutation before changing state, and pre-bind
 * and post-bind both check that the model has not changed since it was added to a controller.
 * Equality and hashing use the base model, whether a bound callback is set, and the margin.
 */
package app.epoxy.models;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class DividerEpoxyModelModel extends EpoxyModel
        implements GeneratedModel, DividerModelBuilder {
    /**
     * Starts at 0, so a divider bound without setMargin gets margin 0.
     */
    private int margin = 0;

    @Override
    protected int getDefaultLayout() {
        return 2131558564;
    }

    @Override
    public int getSpanSize(int width, int widthSpec, int heightSpec) {
        // The model always takes the full span width it is given.
        return width;
    }

    @Override
    public void bind(Object object) {
        bindModelWithMargin((com.lanroren.android.util.epoxy.DividerEpoxyModel) object);
    }

    /**
     * The base bind runs first, then the margin is applied.
     */
    public void bindModelWithMargin(final com.lanroren.android.util.epoxy.DividerEpoxyModel object) {
        super.bind(object);
        object.setMargin(margin);
    }

    @Override
    public void bind(Object object, EpoxyModel baseModel) {
        rebindModelWithMargin((com.lanroren.android.util.epoxy.DividerEpoxyModel) object, baseModel);
    }

    public void rebindModelWithMargin(
            final com.lanroren.android.util.epoxy.DividerEpoxyModel object, EpoxyModel baseModel) {
        // When the previous model is of another class, everything is rebound. Otherwise the margin
        // is pushed only when it differs; e.g. previous 8 and current 8 skips setMargin.
        if (!(baseModel instanceof DividerEpoxyModelModel)) {
            bindModelWithMargin(object);
            return;
        }
        DividerEpoxyModelModel that = (DividerEpoxyModelModel) baseModel;
        super.bind(object);
        if (margin != that.margin) {
            object.setMargin(margin);
        }
    }

    /**
     * Only whether it is set, not which listener it is, counts in equals and hashCode.
     */
    private OnModelBoundListener callback;

    @Override
    public void handlePostBind(Object object, int position) {
        bindWithCallback((com.lanroren.android.util.epoxy.DividerEpoxyModel) object, position);
    }

    public void bindWithCallback(final com.lanroren.android.util.epoxy.DividerEpoxyModel object, int position) {
        // A null callback is skipped. The callback runs before validateStateHasNotChangedSinceAdded.
        if (callback != null) {
            callback.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object object, int position) {
        validateBeforeBind(controller, (com.lanroren.android.util.epoxy.DividerEpoxyModel) object, position);
    }

    public void validateBeforeBind(EpoxyViewHolder controller, final com.lanroren.android.util.epoxy.DividerEpoxyModel object, int position) {
        // Pre-bind only validates; it does not touch the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(Object object) {
        unbindModel((com.lanroren.android.util.epoxy.DividerEpoxyModel) object);
    }

    public void unbindModel(com.lanroren.android.util.epoxy.DividerEpoxyModel object) {
        super.unbind(object);
    }

    @Override
    public DividerEpoxyModelModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DividerEpoxyModelModel setIdentifier(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DividerEpoxyModelModel setMargin(int margin) {
        // onMutation runs before the margin field changes.
        onMutation();
        this.margin = margin;
        return this;
    }

    @Override
    public DividerEpoxyModelModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Debug validation against this controller runs after the base addTo.
        addWithDebugValidation(holder);
    }

    @Override
    public String toString() {
        return "DividerEpoxyModelModel_{"
                + "margin_Int=" + margin
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerEpoxyModelModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DividerEpoxyModelModel that = (DividerEpoxyModelModel) o;
        // Callbacks are compared only by presence, so two models with different non-null callbacks
        // can still be equal.
        if ((callback == null) != (that.callback == null)) {
            return false;
        }
        if (margin != that.margin) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (callback != null ? 1 : 0);
        // Example: a base hash of 1, no callback and margin 2 give 31 * 1 + 0 = 31, then 923521 *
        // 31 + 2 = 28629153.
        result = 923521 * result + margin;
        return result;
    }
}
