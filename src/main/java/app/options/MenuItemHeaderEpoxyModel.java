/*
 * Builds a menu-item header row on QuantityModel holding a name, a description, a BigDecimal
 * price, a quantity and a function in qtyListener. Setters call onMutation before writing, and
 * addTo turns on debug validation. The pre-bind and post-bind hooks then fail if state changed
 * after adding or during binding. setBoundListener supplies a callback that runs after each bind,
 * while equals and hashCode decide when the row counts as changed.
 */
package app.options;

import kotlin.jvm.functions.Function1;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

import java.math.BigDecimal;

public class MenuItemHeaderEpoxyModel extends QuantityModel
        implements GeneratedModel<app.core.EpoxyViewHolder>, MenuItemHeaderModelBuilder {
    /**
     * Assigned only by setBoundListener; handlePostBind invokes it when it is non-null.
     */
    private OnModelBoundListener<MenuItemHeaderEpoxyModel, app.core.EpoxyViewHolder> onModelBoundListener_epoxyGeneratedModel;

    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent parent) {
        return new app.core.EpoxyViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return 2131558650;
    }

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int position) {
        // Fails if any setter ran between addTo and this bind.
        super.validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MenuItemHeaderEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MenuItemHeaderEpoxyModel id(CharSequence id) {
        // Both id overloads return this class's type, so chained calls keep access to the header
        // setters.
        super.id(id);
        return this;
    }

    /**
     * Sets the listener that is called after this model is bound.
     */
    @Override
    public MenuItemHeaderEpoxyModel setBoundListener(
            OnModelBoundListener<MenuItemHeaderEpoxyModel, app.core.EpoxyViewHolder> listener) {
        // Calls onMutation here too, so attaching a bound listener after addTo is caught like any
        // other change.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void handlePostBind(app.core.EpoxyViewHolder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        // Runs after the listener, so a mutation made inside the callback also fails.
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "MenuItemHeaderEpoxyModel_{"
                + "name=" + name
                + ", desc=" + desc
                + ", price=" + price
                + ", qty=" + getQty()
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MenuItemHeaderEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MenuItemHeaderEpoxyModel that = (MenuItemHeaderEpoxyModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
            return false;
        }
        // BigDecimal equality also compares scale, so prices of 1.0 and 1.00 make two models
        // unequal.
        if (price != null ? !price.equals(that.price) : that.price != null) {
            return false;
        }
        if (getQty() != that.getQty()) {
            return false;
        }
        // qtyListener counts only by presence, not identity.
        return (qtyListener == null) == (that.qtyListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 31^3
        result = 29791 * result;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        // Quantity enters unchanged; moving it from 2 to 3 shifts the final hash by 31 after the
        // last multiplication.
        result = 31 * result + getQty();
        return 31 * result + (qtyListener == null ? 0 : 1);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public MenuItemHeaderEpoxyModel setQuantity(int value) {
        onMutation();
        // Quantity is stored through the QuantityModel setter, not a field of this class.
        setQty(value);
        return this;
    }

    @Override
    public MenuItemHeaderEpoxyModel setIcon(Function1 value) {
        onMutation();
        // Stores the function in qtyListener, which equals compares only by presence.
        this.qtyListener = value;
        return this;
    }

    @Override
    public MenuItemHeaderEpoxyModel setDescription(String value) {
        onMutation();
        this.desc = value;
        return this;
    }

    @Override
    public MenuItemHeaderEpoxyModel setName(String value) {
        onMutation();
        this.name = value;
        return this;
    }

    @Override
    public MenuItemHeaderEpoxyModel setPrice(BigDecimal value) {
        onMutation();
        this.price = value;
        return this;
    }

    @Override
    public MenuItemHeaderEpoxyModel setTitle(CharSequence value) {
        // Uses the text as the model id, so two headers given the same text get the same id.
        super.id(value);
        return this;
    }
}
