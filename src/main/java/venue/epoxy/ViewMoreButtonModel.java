/*
 * Describes the "view more" button row in an Epoxy list, carrying no data beyond an optional bind
 * listener. Its builder setters call onMutation first and return this. Epoxy's bind, unbind and
 * bind-hook entry points take untyped holders, cast them to ViewMoreEpoxyModel and forward to
 * typed helpers. Those helpers either hand off to the superclass bind or unbind or run the
 * state-change check, and a mismatched holder type fails with ClassCastException. Equality and
 * hashing add only listener presence to the superclass values.
 */
package venue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lanroren.android.root.loggedin.home.search.epoxy.places.ViewMoreEpoxyModel;

/**
 * A model representing the "view more" button.
 */
public class ViewMoreButtonModel extends EpoxyModel
    implements GeneratedModel, ViewMoreModelBuilder {

    /**
     * Optional callback run by bindModel; equals and hashCode look only at whether it is null.
     */
    private OnModelBoundListener boundListener;


    /**
     * Notifies the listener first, when one is set, and then runs the validateStateHasNotChangedSinceAdded check with the same
     * position.
     */
    public void bindModel(ViewMoreEpoxyModel holder, int position
    ) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The previous model is not consulted; only the validateStateHasNotChangedSinceAdded check runs.
     */
    public void bindUnlessChanged(EpoxyViewHolder previousModel, ViewMoreEpoxyModel holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ViewMoreButtonModel id(long id) {
        super.id(id);

        return this;
    }

    @Override
    public ViewMoreButtonModel id(CharSequence id) {
        super.id(id);

        return this;
    }

    @Override
    public ViewMoreButtonModel boundListener(OnModelBoundListener boundListener) {
        // onMutation runs before the listener is replaced.
        onMutation();
        this.boundListener = boundListener;
        return this;
    }


    /**
     * Forwards to the superclass bind; bind(Object) and both branches of bindWithPrevious end
     * here.
     */
    public void bindBaseModel(ViewMoreEpoxyModel holder)
    {
        super.bind(holder);
    }

    /**
     * previousModel affects nothing: whether or not it is a ViewMoreButtonModel, the holder goes
     * to the superclass bind without any comparison.
     */
    public void bindWithPrevious(
            ViewMoreEpoxyModel holder,
            EpoxyModel previousModel) {
        if (!(previousModel instanceof ViewMoreButtonModel)) {
            bindBaseModel(holder);
            return;
        }
        super.bind(holder);
    }

    /**
     * Requires a ViewMoreButtonModel with equal superclass state and the same listener presence,
     * so two different non-null listeners still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ViewMoreButtonModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ViewMoreButtonModel that = (ViewMoreButtonModel) o;

        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int _hashCode = super.hashCode();
        // With superclass hash 5 and a listener set, this gives 31 × 5 + 1 = 156, and the three
        // following multiplications give 156 × 29791 = 4647396.
        _hashCode = 31 * _hashCode + (boundListener != null ? 1 : 0);
        _hashCode = 31 * _hashCode;
        _hashCode = 31 * _hashCode;
        _hashCode = 31 * _hashCode;

        return _hashCode;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass first, then addWithDebugValidation, both with the same controller.
        super.addTo(controller);

        addWithDebugValidation(controller);
    }

    /**
     * Routes through unbindModel to the superclass unbind after casting.
     */
    @Override
    public void unbind(Object o) {
        unbindModel((ViewMoreEpoxyModel) o);
    }

    public void unbindModel(ViewMoreEpoxyModel holder) {
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource used when none is set explicitly.
        return 2131558605;
    }

    @Override
    public String toString() {
        return "ViewMoreEpoxyModelModel_{"
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(Object o, int i) {

        bindModel((ViewMoreEpoxyModel) o, i);
    }

    /**
     * Pre-bind hook that runs only the state check and ignores previousModel.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder previousModel, Object o, int position) {
        bindUnlessChanged(previousModel, (ViewMoreEpoxyModel) o, position);
    }

    /**
     * Entry point for binding with a previous model; it casts the holder and defers to
     * bindWithPrevious.
     */
    @Override
    public void bind(Object o, EpoxyModel previousModel) {
        bindWithPrevious((ViewMoreEpoxyModel) o, previousModel);
    }

    @Override
    public void bind(Object o) {
        bindBaseModel((ViewMoreEpoxyModel) o);
    }

    /**
     * Returns its first argument unchanged, whatever the position, so 3 passed in gives a span
     * size of 3.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        return spanCount;
    }
}
