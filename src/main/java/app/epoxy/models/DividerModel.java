/*
 * An Epoxy model for a section divider view with one setting, a background resource, which it
 * applies on bind. Untyped bind, rebind, pre-bind, post-bind and unbind calls are cast to the
 * section divider view type and passed to typed methods. setBackgroundResource records a mutation
 * before changing state, and pre-bind and post-bind both check that the model has not changed
 * since it was added. Equality and hashing use the base model, whether a callback is set, and the
 * resource.
 */
package app.epoxy.models;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lanroren.android.util.epoxy.SectionDividerEpoxyModel;

public class DividerModel extends EpoxyModel
        implements GeneratedModel, SectionDividerModelBuilder {
    /**
     * Starts at 0 and is passed to the view as given on a full bind.
     */
    private int backgroundResource = 0;

    public DividerModel() {
    }

    @Override
    protected int getDefaultLayout() {
        return 2131558591;
    }

    @Override
    public int getSpanSize(int width, int widthSpec, int heightSpec) {
        // The model always takes the full span width it is given.
        return width;
    }

    @Override
    public DividerModel setBackgroundResource(int backgroundResource) {
        // onMutation runs before the resource field changes.
        onMutation();
        this.backgroundResource = backgroundResource;
        return this;
    }

    @Override
    public void bind(Object object) {
        bindModel((SectionDividerEpoxyModel) object);
    }

    public void bindModel(final SectionDividerEpoxyModel object) {
        // The base bind runs first, then the background resource is applied.
        super.bind(object);
        object.setBackgroundResource(backgroundResource);
    }

    @Override
    public void bind(Object object, EpoxyModel baseModel) {
        rebindModel((SectionDividerEpoxyModel) object, baseModel);
    }

    public void rebindModel(final SectionDividerEpoxyModel object, EpoxyModel baseModel) {
        // When the previous model is of another class, everything is rebound; otherwise the
        // resource is pushed only when it differs from the previous model's.
        if (!(baseModel instanceof DividerModel)) {
            bindModel(object);
            return;
        }
        DividerModel that = (DividerModel) baseModel;
        super.bind(object);
        if (backgroundResource != that.backgroundResource) {
            object.setBackgroundResource(backgroundResource);
        }
    }

    /**
     * Only whether it is set counts in equals and hashCode.
     */
    private OnModelBoundListener callback;

    @Override
    public void handlePostBind(Object object, int position) {
        bindWithCallback((SectionDividerEpoxyModel) object, position);
    }

    public void bindWithCallback(final SectionDividerEpoxyModel object, int position) {
        // A null callback is skipped. The callback runs before validateStateHasNotChangedSinceAdded.
        if (callback != null) {
            callback.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object object, int position) {
        validateBeforeBind(controller, (SectionDividerEpoxyModel) object, position);
    }

    public void validateBeforeBind(EpoxyViewHolder controller, final SectionDividerEpoxyModel object, int position) {
        // Pre-bind only validates; it does not touch the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(Object object) {
        unbindModel((SectionDividerEpoxyModel) object);
    }

    public void unbindModel(SectionDividerEpoxyModel object) {
        super.unbind(object);
    }

    @Override
    public DividerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DividerModel setIdentifier(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DividerModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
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
        // The printed label is fixed text and is not taken from the class name.
        return "SectionDividerEpoxyModelModel_{"
                + "backgroundResource_Int=" + backgroundResource
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DividerModel that = (DividerModel) o;
        // Callbacks are compared only by presence, so models with different non-null callbacks can
        // still be equal.
        if ((callback == null) != (that.callback == null)) {
            return false;
        }
        if (backgroundResource != that.backgroundResource) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (callback != null ? 1 : 0);
        // Example: a base hash of 1, no callback and resource 5 give 31, then 923521 * 31 + 5 =
        // 28629156.
        result = 923521 * result + backgroundResource;
        return result;
    }
}
