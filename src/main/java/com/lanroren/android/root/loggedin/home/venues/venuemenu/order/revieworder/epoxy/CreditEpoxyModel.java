/*
 * Wraps the balance, highlight flag and click action kept in BalanceModel in an Epoxy model that
 * uses an app.core.EpoxyViewHolder, which createNewHolder creates empty. Each setter calls
 * onMutation before writing, so Epoxy can reject edits made after the model was added to a
 * controller. The pre-bind and post-bind hooks both run validateStateHasNotChangedSinceAdded
 * against the state captured at addTo. The post-bind hook first calls the bound listener, if one
 * is set. Equality and hash combine the parent's, the balance by value, the highlight flag, and
 * only whether the listener and click action are set.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.user.entity.Balance;

import functions.VoidAction;

/**
 * Epoxy model around an app.core.EpoxyViewHolder. The balance, highlight and click action fields it sets live in
 * BalanceModel.
 */
public class CreditEpoxyModel extends BalanceModel implements GeneratedModel, BalanceModelBuilder {
    /**
     * Compared in equals and hashCode only by whether it is null; when present it is called from
     * bindWithListener after each bind.
     */
    private OnModelBoundListener boundListener;


    @Override
    public void handlePostBind(Object object, int index) {
        // Runs after the view is bound; the cast requires the object Epoxy passes to be the holder
        // this model created.
        bindWithListener((app.core.EpoxyViewHolder) object, index);
    }

    @Override
    public void unbind(app.core.EpoxyViewHolder holder) {
        // Goes through bindModel, which only hands the holder on to the parent's unbind.
        bindModel((app.core.EpoxyViewHolder) holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int index) {
        bindWithoutListener(holder, (app.core.EpoxyViewHolder) object, index);
    }

    @Override
    public CreditEpoxyModel setBalance(Balance balance) {
        // onMutation must come before the write, so a change to a model already added is reported
        // before any state is altered.
        onMutation();
        this.balance = balance;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreditEpoxyModel)) return false;
        // The parent's equality must hold before the balance, highlight and action checks below
        // are reached.
        if (!super.equals(o)) return false;
        CreditEpoxyModel that = (CreditEpoxyModel) o;
        if ((this.boundListener == null) != (that.boundListener == null))
            return false;
        if (balance != null ? !balance.equals(that.balance) : that.balance != null) return false;
        if (isHighlighted() != that.isHighlighted()) return false;
        // Only presence is compared, so two models holding different non-null actions are equal
        // and a diff sees no change between them.
        if ((getClickAction() == null) != (that.getClickAction() == null)) return false;
        return true;
    }

    @Override
    protected app.core.EpoxyViewHolder createNewHolder(ViewParent root) {
        return new app.core.EpoxyViewHolder();
    }

    public void bindWithListener(app.core.EpoxyViewHolder object, int index) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, index);
        }
        // Runs after the listener, so a listener that mutates the model fails this check with the
        // "during the bind call" message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    public void bindWithoutListener(EpoxyViewHolder previouslyBoundModel, app.core.EpoxyViewHolder object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // 923521 is 31 to the fourth power, so the running value is scaled by four 31-steps at
        // once before the balance hash is added; a null balance adds 0.
        result = 923521 * result + (balance != null ? balance.hashCode() : 0);
        result = 31 * result + (isHighlighted() ? 1 : 0);
        return 31 * result + (getClickAction() != null ? 1 : 0);
    }

    @Override
    public CreditEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the parent's addTo so the debug validation captures the model exactly as
        // added; the bind hooks compare against that.
        addWithDebugValidation(controller);
    }

    @Override
    public CreditEpoxyModel setSpans(Number... spans) {
        // Hands the numbers to id(Number...), so together they become this model's id.
        super.id(spans);
        return this;
    }

    @Override
    public CreditEpoxyModel setAdjustment(VoidAction clickAction) {
        onMutation();
        super.setClickAction(clickAction);
        return this;
    }

    @Override
    public CreditEpoxyModel highlighted(boolean event) {
        onMutation();
        super.setHighlighted(event);
        return this;
    }

    public void bindModel(app.core.EpoxyViewHolder view) {
        super.unbind(view);
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed layout resource id Epoxy falls back to when no layout is set on the model.
        return 2131558510;
    }

    @Override
    public String toString() {
        // The highlight flag is printed under the label paymentRequired.
        return "CreditEpoxyModel_{" +
                "balance=" + balance +
                ", paymentRequired=" + isHighlighted() +
                "}" + super.toString();
    }
}
