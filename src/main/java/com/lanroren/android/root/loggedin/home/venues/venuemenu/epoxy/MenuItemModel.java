/*
 * Builds an Epoxy model for a single menu item row on top of MenuItemEpoxyModel, which holds the
 * menu item, the promotion and the listener. Each setter calls onMutation before storing its
 * value, and addTo registers the model with debug validation. The pre- and post-bind hooks then
 * confirm that nothing changed in between. equals and hashCode drive Epoxy's diffing: the item and
 * promotion are compared by value, the listeners only by whether they are set.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import callbacks.Consumer;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.menu.entity.MenuItem;
import com.brivobex.data.venue.entity.LoyaltyPromotionEntity;

public class MenuItemModel extends MenuItemEpoxyModel implements GeneratedModel<app.core.EpoxyViewHolder>, MenuItemEpoxyModelBuilder {
    /**
     * Private and not assigned in this class; equals and hashCode consider only whether it is
     * null.
     */
    private OnModelBoundListener<MenuItemModel, app.core.EpoxyViewHolder> boundListener;

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        // bindSuper forwards to the superclass unbind, so this is plain superclass unbinding.
        bindSuper(holder);
    }

    @Override
    public void handlePostBind(app.core.EpoxyViewHolder object, int paramInt) {
        bindWithCallback(object, paramInt);
    }


    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int paramInt) {
        warnChangedBeforeBind(viewHolder, holder, paramInt);
    }


    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent paramViewParent) {
        // A fresh holder for each new view; the parent argument is not consulted.
        return new app.core.EpoxyViewHolder();
    }


    public void bindWithCallback(app.core.EpoxyViewHolder holder, int paramInt) {
        if (this.boundListener != null)
            this.boundListener.onModelBound(this, holder, paramInt);
        // Epoxy fails here if the model's state changed while the view was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    }


    public void warnChangedBeforeBind(EpoxyViewHolder viewHolder, app.core.EpoxyViewHolder holder, int paramInt) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
    }


    @Override
    public MenuItemModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == this)
            return true;
        if (!(paramObject instanceof MenuItemModel))
            return false;
        if (!super.equals(paramObject))
            return false;
        if ((this.boundListener == null) != (((MenuItemModel) paramObject).boundListener == null))
            return false;
        // menuItem is compared with its own equals, so two models for equal items, with equal
        // promotions and the same listener presence, produce no rebind.
        if (this.menuItem != null) {
            if (!this.menuItem.equals(((MenuItemModel) paramObject).menuItem))
                return false;
        } else if (((MenuItemModel) paramObject).menuItem != null) {
            return false;
        }
        if (getLoyalty() != null) {
            if (!getLoyalty().equals(((MenuItemModel) paramObject).getLoyalty()))
                return false;
        } else if (((MenuItemModel) paramObject).getLoyalty() != null) {
            return false;
        }
        return !((this.listener == null) != (((MenuItemModel) paramObject).listener == null));
    }


    @Override
    public MenuItemModel setIds(Number... numbers) {
        // Derives a single model id from all the given numbers through Epoxy's id(Number...)
        // overload.
        super.id(numbers);
        return this;
    }


    @Override
    public MenuItemModel setClickListener(Consumer clickListener) {
        onMutation();
        // Stored as given; null is accepted and only its presence affects equals and hashCode.
        this.listener = clickListener;
        return this;
    }

    @Override
    public MenuItemModel setMenuItem(MenuItem menuItem) {
        onMutation();
        this.menuItem = menuItem;
        return this;
    }


    @Override
    public int hashCode() {
        byte b;
        int k = super.hashCode();
        if (this.boundListener != null) {
            b = 1;
        } else {
            b = 0;
        }
        // Worked example with overflow: super hash 1, no bound listener, null item, null promotion
        // and a listener set. That gives 31*923521 = 28629151, then *31 = 887503681, then *31
        // wraps the int to 1742810335, and the method returns 1742810336.
        int i = (k * 31 + b) * 923521;
        if (this.menuItem != null) {
            k = this.menuItem.hashCode();
        } else {
            k = 0;
        }
        k = (i + k) * 31;
        if (getLoyalty() != null) {
            i = getLoyalty().hashCode();
        } else {
            i = 0;
        }
        return (k + i) * 31 + ((this.listener == null) ? 0 : 1);
    }


    @Override
    public MenuItemModel setPromotion(LoyaltyPromotionEntity promotion) {
        onMutation();
        // Stored through setLoyalty, so getLoyalty returns it in equals, hashCode and toString.
        super.setLoyalty(promotion);
        return this;
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs Epoxy's debug checks once the model has been added to the controller.
        addWithDebugValidation(controller);
    }

    public void bindSuper(app.core.EpoxyViewHolder paramBaseHolder) {
        super.unbind(paramBaseHolder);
    }

    @Override
    protected int getDefaultLayout() {
        // The layout resource Epoxy inflates when none is set on the model.
        return 2131558529;
    }


    @Override
    public String toString() {
        return "MenuItemEpoxyModel_{" +
                "menuItem=" + this.menuItem +
                ", promotion=" + getLoyalty() +
                "}" + super.toString();
    }
}
