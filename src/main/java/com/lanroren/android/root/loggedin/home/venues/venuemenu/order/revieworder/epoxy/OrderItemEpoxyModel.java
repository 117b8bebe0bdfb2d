/*
 * Epoxy model for one order line, built on OrderItemState. It holds an Item, its extras, footer,
 * style and edit flags, an upsize model, and item-click, delete and upsize callbacks. Builder
 * calls run onMutation and store each value, some through superclass setters and some directly
 * into inherited fields, and then return this. equals and hashCode compare data by value but
 * callbacks only by presence. addTo records that hash so the bind-time checks throw if the line
 * changes after it was added to a controller.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import functions.VoidAction;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class OrderItemEpoxyModel extends OrderItemState implements OrderItemEpoxyModelBuilder,
                                                                   GeneratedModel<app.core.EpoxyViewHolder> {

    private OnModelBoundListener<OrderItemEpoxyModel, app.core.EpoxyViewHolder> boundListener;

    @Override
    public boolean getAltStyle() {
        // Only delegates, and the value feeds equals, hashCode and the isGroupOrder label in
        // toString.
        return super.getAltStyle();
    }


    @Override
    protected app.core.EpoxyViewHolder createNewHolder(@NonNull ViewParent parent) {
        return new app.core.EpoxyViewHolder();
    }

    @Override
    public void handlePostBind(app.core.EpoxyViewHolder holder, int position) {
        OnModelBoundListener<OrderItemEpoxyModel, app.core.EpoxyViewHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // Catches changes made by the bound listener or during the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder,
                              app.core.EpoxyViewHolder holder,
                              int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
            position);
    }

    @Override
    public OrderItemEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OrderItemEpoxyModel setKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderItemEpoxyModel)) return false;
        if (!super.equals(o)) return false;

        OrderItemEpoxyModel that = (OrderItemEpoxyModel) o;

        if ((boundListener == null) != (that.boundListener == null)) return false;
        if (item != null ? !item.equals(that.item) : that.item != null) return false;
        if (getExtras() != null ? !getExtras().equals(that.getExtras()) : that.getExtras() !=
                                                                                null) return false;
        // The item-click, delete and upsize callbacks are compared only by presence, so fresh
        // callbacks on each rebuild do not by themselves mark the line changed.
        if ((getOnItemClick() == null) != (that.getOnItemClick() == null)) return false;
        if ((deleteListener == null) != (that.deleteListener == null)) return false;
        if (getShowFooter() != that.getShowFooter()) return false;
        if (getAltStyle() != that.getAltStyle()) return false;
        if (getCanEdit() != that.getCanEdit()) return false;
        if (getUpsizeModel() != null ? !getUpsizeModel().equals(that.getUpsizeModel()) :
            that.getUpsizeModel() != null) return false;
        return (upsizeListener == null) == (that.upsizeListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // For example, a super hash of 2 with no bound listener gives 62*923521 = 57258302 before
        // the item hash is added. Each of the eight later fields multiplies by 31 first, so
        // overflow wrapping is expected.
        result = 923521 * result;
        result += (item != null ? item.hashCode() : 0);
        result = 31 * result + (getExtras() != null ? getExtras().hashCode() : 0);
        result = 31 * result + (getOnItemClick() != null ? 1 : 0);
        result = 31 * result + (deleteListener != null ? 1 : 0);
        result = 31 * result + (getShowFooter() ? 1 : 0);
        result = 31 * result + (getAltStyle() ? 1 : 0);
        result = 31 * result + (getCanEdit() ? 1 : 0);
        result = 31 * result + (getUpsizeModel() != null ? getUpsizeModel().hashCode() : 0);
        result = 31 * result + (upsizeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public OrderItemEpoxyModel canDelete(boolean canDelete) {
        // Runs before every write so that Epoxy can refuse changes to a model already added to a
        // controller.
        onMutation();
        // Stored as the footer flag, so canDelete(true) is what getShowFooter and the canDelete
        // label report.
        super.setShowFooter(canDelete);
        return this;
    }

    @Override
    public OrderItemEpoxyModel setUpsizeListener(@Nullable VoidAction listener) {
        onMutation();
        this.upsizeListener = listener;
        return this;
    }

    @Override
    public OrderItemEpoxyModel setItem(@NonNull Item item) {
        onMutation();
        // Stores the reference as given, and the item's hashCode becomes part of the change check
        // done at bind time.
        this.item = item;
        return this;
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public OrderItemEpoxyModel itemListener(@Nullable VoidAction listener) {
        onMutation();
        // Goes through setOnItemClick, whereas the delete and upsize callbacks are written
        // straight to inherited fields.
        super.setOnItemClick(listener);
        return this;
    }

    @Override
    public OrderItemEpoxyModel setRemoveListener(@Nullable VoidAction listener) {
        onMutation();
        this.deleteListener = listener;
        return this;
    }

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource Epoxy inflates for this row unless another layout is set.
        return 2131558532;
    }

    @Override
    public String toString() {
        // The labels differ from the accessors: getExtras prints as itemList, getShowFooter as
        // canDelete, getAltStyle as isGroupOrder and getCanEdit as showPrice.
        return "OrderItemEpoxyModel_{" +
               "item=" + item +
               ", itemList=" + getExtras() +
               ", canDelete=" + getShowFooter() +
               ", isGroupOrder=" + getAltStyle() +
               ", showPrice=" + getCanEdit() +
               ", upsizeModel=" + getUpsizeModel() +
               "}" + super.toString();
    }
}
