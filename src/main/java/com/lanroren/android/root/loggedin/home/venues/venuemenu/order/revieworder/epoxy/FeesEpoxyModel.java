/*
 * Epoxy model for a fees row, built on OrderReviewModel, that holds an OrderReviewEntity, a tax
 * flag, an Adjustment and an info Consumer. Each builder call runs onMutation, stores its value
 * and returns this. equals and hashCode compare all four of these fields by value. addTo records
 * the resulting hash so that handlePreBind and handlePostBind can throw if any field changes after
 * the model is added to a controller.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import callbacks.Consumer;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.order.model.Adjustment;
import com.brivobex.data.order.model.OrderReviewEntity;

public class FeesEpoxyModel extends OrderReviewModel implements FeesEpoxyModelBuilder,
                                                                GeneratedModel<app.core.EpoxyViewHolder> {

    private OnModelBoundListener<FeesEpoxyModel, app.core.EpoxyViewHolder> boundListener;

    @Override
    protected app.core.EpoxyViewHolder createNewHolder(@NonNull ViewParent parent) {
        return new app.core.EpoxyViewHolder();
    }

    @Override
    public void handlePostBind(app.core.EpoxyViewHolder holder, int position) {
        OnModelBoundListener<FeesEpoxyModel, app.core.EpoxyViewHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // Compares the current hash with the one taken in addTo, after the optional bound listener
        // has had its chance to run.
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
    public FeesEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FeesEpoxyModel setKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof FeesEpoxyModel)) return false;
        if (!super.equals(o)) return false;

        FeesEpoxyModel that = (FeesEpoxyModel) o;

        if ((boundListener == null) != (that.boundListener == null)) return false;
        if (orderReview != null ? !orderReview.equals(that.orderReview) : that.orderReview != null)
            return false;
        if (getShowTax() != that.getShowTax()) return false;
        if (getBalance() != null ? !getBalance().equals(that.getBalance()) : that.getBalance() !=
                                                                             null) return false;
        // Unlike the other models, this listener is compared with equals, so passing a new
        // Consumer instance on each build makes the model count as changed.
        if (infoListener != null ? !infoListener.equals(that.infoListener) :
            that.infoListener != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // For example, a super hash of 4 with no bound listener gives 124*923521 = 114516604, and
        // the orderReview hash is added to that value. The tax flag, the balance and the listener
        // are then each folded in with *31, and int overflow simply wraps.
        result = 923521 * result;
        result += (orderReview != null ? orderReview.hashCode() : 0);
        result = 31 * result + (getShowTax() ? 1 : 0);
        result = 31 * result + (getBalance() != null ? getBalance().hashCode() : 0);
        // Uses the listener's own hashCode so that the result stays consistent with the equals
        // check above.
        result = 31 * result + (infoListener != null ? infoListener.hashCode() : 0);
        return result;
    }

    @Override
    public FeesEpoxyModel setCallback(@NonNull Consumer listener) {
        onMutation();
        this.infoListener = listener;
        return this;
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public FeesEpoxyModel setOrderReview(@NonNull OrderReviewEntity orderReview) {
        // Stores the reference as given, so if the entity changes after the model is added, the
        // hash can change and the bind check can throw.
        onMutation();
        this.orderReview = orderReview;
        return this;
    }

    @Override
    public FeesEpoxyModel serviceFee(Adjustment balance) {
        onMutation();
        // Stored through setBalance, and toString prints it under the serviceFee label.
        super.setBalance(balance);
        return this;
    }

    @Override
    public FeesEpoxyModel setPaymentRequired(boolean shouldShowTax) {
        onMutation();
        // The boolean is kept as the tax flag: setShowTax writes it, and getShowTax reads it back
        // for equals, hashCode and the shouldShowTax label.
        super.setShowTax(shouldShowTax);
        return this;
    }

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource Epoxy inflates for this row unless another layout is set.
        return 2131558519;
    }

    @Override
    public String toString() {
        return "FeesEpoxyModel_{" +
               "orderReview=" + orderReview +
               ", shouldShowTax=" + getShowTax() +
               ", serviceFee=" + getBalance() +
               "}" + super.toString();
    }
}
