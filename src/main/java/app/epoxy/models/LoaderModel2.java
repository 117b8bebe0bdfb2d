/*
 * An Epoxy model for a loader view that has no view settings of its own, so every bind path runs
 * only the base bind. Its state is the identifier, set through id, setIdentifier or setNumbers,
 * plus an optional bound callback. setCallback stores the callback after recording a mutation, and
 * post-bind invokes it before checking that the model did not change during binding. Equality and
 * hashing rest on the base model and on whether a callback is set.
 */
package app.epoxy.models;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lanroren.android.util.epoxy.LoaderModel;

public class LoaderModel2 extends EpoxyModel implements GeneratedModel, LoaderModelBuilder {

    public LoaderModel2() {
    }

    @Override
    public void bind(Object object) {
        bindModel((LoaderModel) object);
    }

    public void bindModel(final LoaderModel object) {
        super.bind(object);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131558609;
    }

    @Override
    public int getSpanSize(int width, int widthSpec, int heightSpec) {
        // The model always takes the full span width it is given.
        return width;
    }

    @Override
    public void bind(Object object, EpoxyModel baseModel) {
        rebindModel((LoaderModel) object, baseModel);
    }

    public void rebindModel(final LoaderModel object, EpoxyModel baseModel) {
        // A previous model of another class falls back to bindModel. Both paths end up running
        // only the base bind.
        if (!(baseModel instanceof LoaderModel2)) {
            bindModel(object);
            return;
        }
        super.bind(object);
    }

    private OnModelBoundListener callback;

    @Override
    public void handlePostBind(Object object, int position) {
        bindWithCallback((LoaderModel) object, position);
    }

    public void bindWithCallback(final LoaderModel object, int position) {
        // A null callback is skipped. The callback runs before validateStateHasNotChangedSinceAdded.
        if (callback != null) {
            callback.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object object, int position) {
        validateBeforeBind(controller, (LoaderModel) object, position);
    }

    public void validateBeforeBind(EpoxyViewHolder controller, final LoaderModel object, int position) {
        // Pre-bind only validates; it does not touch the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(Object object) {
        unbindModel((LoaderModel) object);
    }

    public void unbindModel(LoaderModel object) {
        super.unbind(object);
    }

    @Override
    public LoaderModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoaderModel2 setIdentifier(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LoaderModel2 setNumbers(Number... numbers) {
        // The numbers are passed to id as given.
        super.id(numbers);
        return this;
    }

    @Override
    public LoaderModel2 setCallback(OnModelBoundListener callback) {
        // onMutation runs before the callback is replaced. The raw OnModelBoundListener parameter lets any callback type be
        // stored.
        onMutation();
        this.callback = callback;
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
        return "LoaderModelModel_{"
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoaderModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoaderModel2 that = (LoaderModel2) o;
        // Callbacks are compared only by presence, so two models holding different listeners can
        // still be equal.
        if ((callback == null) != (that.callback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (callback != null ? 1 : 0);
        // Example: a base hash of 1 with a callback set gives 31 + 1 = 32, then 29791 * 32 =
        // 953312.
        result = 29791 * result;
        return result;
    }
}
