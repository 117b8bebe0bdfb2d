/*
 * Builds the list row for a checkbox-style option on top of ToggleModel, with chainable setters
 * that each call onMutation before writing, so the library can reject changes made after the model
 * was added. addTo registers the model and turns on debug validation. handlePreBind and
 * handlePostBind then check that nothing changed between adding and binding, or during binding.
 * Equality and hashing cover the checked state, name, price and whether each listener is present,
 * and they decide when the list treats this row as changed.
 */
package app.options;

import kotlin.jvm.functions.Function0;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class CheckboxOptionEpoxyModel extends ToggleModel
        implements GeneratedModel<app.core.EpoxyViewHolder>, CheckboxOptionModelBuilder {
    /**
     * handlePostBind calls it after each bind when it is non-null; equals and hashCode look only
     * at whether it is set.
     */
    private OnModelBoundListener<CheckboxOptionEpoxyModel, app.core.EpoxyViewHolder> onModelBoundListener_epoxyGeneratedModel;

    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent parent) {
        return new app.core.EpoxyViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed value the library uses as this row's default layout when no other layout is given.
        return 2131558509;
    }

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int position) {
        // Compares the current state with what was recorded at addTo and fails if a setter changed
        // it in between.
        super.validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CheckboxOptionEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(app.core.EpoxyViewHolder holder, int position) {
        // The listener sees the fully bound holder, and the check below runs after it, so a
        // listener that mutates the model is also caught.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "CheckboxOptionEpoxyModel_{"
                + "checked=" + isChecked()
                + ", name=" + name
                + ", price=" + price
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CheckboxOptionEpoxyModel)) {
            return false;
        }
        // Superclass equality runs first, so ids and base fields must match before the option
        // fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        CheckboxOptionEpoxyModel that = (CheckboxOptionEpoxyModel) o;
        // Listeners count only by presence, so swapping one non-null callback for another leaves
        // the models equal and the row is not seen as changed.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (isChecked() != that.isChecked()) {
            return false;
        }
        // Null-safe: two null names are equal, but a null and a non-null name are not.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (price != null ? !price.equals(that.price) : that.price != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals field by field so equal models hash alike. A base hash of 2 with a bound
        // listener gives 31*2+1 = 63 here, and the 31^3 step that follows equals folding in three
        // terms that are always zero.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 31^3
        result = 29791 * result;
        result = 31 * result + (isChecked() ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        return 31 * result + (listener == null ? 0 : 1);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo must come first; addWithDebugValidation then enables the checks that
        // onMutation and the bind hooks rely on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public CheckboxOptionEpoxyModel setIds(Number... elements) {
        // The numbers are folded into one id, so the same sequence always yields the same id.
        super.id(elements);
        return this;
    }

    @Override
    public CheckboxOptionEpoxyModel setDescription(Function0 value) {
        // onMutation runs before the write, so a change after addTo fails before any state moves.
        onMutation();
        this.listener = value;
        return this;
    }

    @Override
    public CheckboxOptionEpoxyModel setName(String value) {
        onMutation();
        this.name = value;
        return this;
    }

    @Override
    public CheckboxOptionEpoxyModel setPrice(String value) {
        onMutation();
        this.price = value;
        return this;
    }

    @Override
    public CheckboxOptionEpoxyModel setChecked(boolean value) {
        onMutation();
        // The checked state is written through the ToggleModel helper rather than a field of this
        // class.
        super.updateChecked(value);
        return this;
    }

}
