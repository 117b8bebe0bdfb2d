/*
 * Builds the title row for an option group on ChoiceModel, carrying a name, nullable min and max
 * limits, and a flag stored with setEnabled and reported as minSatisfied. Setters call onMutation
 * before changing state, and addTo turns on debug validation. The bind hooks then fail if the
 * model changed after adding or while binding. Equality and hashing span all of these, plus
 * whether a bound listener is present.
 */
package app.options;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class OptionGroupTitleEpoxyModel extends ChoiceModel
        implements GeneratedModel<app.core.EpoxyViewHolder>, OptionGroupTitleModelBuilder {
    /**
     * handlePostBind calls it when it is non-null; equals checks only whether it is set.
     */
    private OnModelBoundListener<OptionGroupTitleEpoxyModel, app.core.EpoxyViewHolder> onModelBoundListener_epoxyGeneratedModel;

    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent parent) {
        return new app.core.EpoxyViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return 2131558531;
    }

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int position) {
        // Fails if the model was changed after addTo and before this bind.
        super.validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public OptionGroupTitleEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OptionGroupTitleEpoxyModel id(CharSequence id) {
        // setTitle reaches the same superclass id method with its text.
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(app.core.EpoxyViewHolder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        // Checked after the listener runs, so changes made in the callback are caught.
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // The enabled flag is printed under the label minSatisfied, matching the setter that
        // writes it.
        return "OptionGroupTitleEpoxyModel_{"
                + "name=" + name
                + ", minSatisfied=" + isEnabled()
                + ", min=" + getMin()
                + ", max=" + getMax()
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OptionGroupTitleEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OptionGroupTitleEpoxyModel that = (OptionGroupTitleEpoxyModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (isEnabled() != that.isEnabled()) {
            return false;
        }
        // The limits are compared with Integer.equals and null-safely: a null min matches only
        // another null, and two separate boxed 5s are equal.
        if (getMin() != null ? !getMin().equals(that.getMin()) : that.getMin() != null) {
            return false;
        }
        if (getMax() != null ? !getMax().equals(that.getMax()) : that.getMax() != null) {
            return false;
        }

        // Reached only when every compared field has matched.
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 31^3
        result = 29791 * result;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isEnabled() ? 1 : 0);
        // A null limit hashes as 0, the same as a limit of 0, but equals still tells those two
        // cases apart.
        result = 31 * result + (getMin() != null ? getMin().hashCode() : 0);
        return 31 * result + (getMax() != null ? getMax().hashCode() : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public OptionGroupTitleEpoxyModel setMin(Integer value) {
        onMutation();
        // Limits go through ChoiceModel's update helpers, not direct field writes.
        updateMin(value);
        return this;
    }

    @Override
    public OptionGroupTitleEpoxyModel setMax(Integer value) {
        onMutation();
        updateMax(value);
        return this;
    }

    @Override
    public OptionGroupTitleEpoxyModel setName(String value) {
        onMutation();
        this.name = value;
        return this;
    }

    @Override
    public OptionGroupTitleEpoxyModel setTitle(CharSequence value) {
        // Sets only the model id from the text; the name is set separately by setName.
        super.id(value);
        return this;
    }

    @Override
    public OptionGroupTitleEpoxyModel setMinSatisfied(boolean value) {
        onMutation();
        // The flag is stored through the inherited setEnabled.
        setEnabled(value);
        return this;
    }

}
