/*
 * Builds a full-width Epoxy row for a menu category and binds three things onto a
 * MenuGroupEpoxyModel view: an expanded flag, a title and a click action. Each setter goes through
 * onMutation, so all values must be set before the model is added to a controller. addTo then
 * rejects any model whose title was never supplied. A first bind pushes every attribute to the
 * view, while a rebind against an older CategoryModel pushes only what differs. equals and
 * hashCode cover the same attributes, and the pre- and post-bind hooks use them to detect changes
 * made after the model was added.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import functions.VoidAction;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

public class CategoryModel extends EpoxyModel<MenuGroupEpoxyModel> implements GeneratedModel<MenuGroupEpoxyModel>, MenuGroupEpoxyModelBuilder {
    /**
     * Only bit 1 is read or written here: setGroupTitle sets it and addTo checks it to require a
     * title.
     */
    private final BitSet changedAttributes = new BitSet(3);
    /**
     * Private and not assigned in this class, so the callback branch in bindWithCallback does not
     * run; equals and hashCode look only at whether it is null.
     */
    private OnModelBoundListener<CategoryModel, MenuGroupEpoxyModel> boundListener;
    private boolean expanded = false;
    /**
     * Starts as an empty attribute and is turned into text against the view's Context at bind
     * time.
     */
    private StringAttributeData groupTitle = new StringAttributeData();
    private VoidAction clickListener = null;

    @Override
    public void unbind(MenuGroupEpoxyModel menuGroupEpoxyModel) {
        // Goes through unbindModel, which clears the view's click listener so a recycled view does
        // not keep this row's action.
        unbindModel(menuGroupEpoxyModel);

    }

    /**
     * Full bind: all three attributes are pushed whatever the view showed before.
     */
    public void bindModel(MenuGroupEpoxyModel item) {
        super.bind(item);
        item.setExpandedIcon(this.expanded);
        item.setGroupTitle(this.groupTitle.toString(item.getContext()));
        item.setClickListener(this.clickListener);
    }


    /**
     * Partial rebind used when Epoxy passes the previously bound model; anything other than a
     * CategoryModel falls back to a full bind.
     */
    public void rebindModel(MenuGroupEpoxyModel item, EpoxyModel<?> olderModel) {
        if (!(olderModel instanceof CategoryModel)) {
            bindModel(item);
            return;
        }
        CategoryModel that = (CategoryModel) olderModel;
        super.bind(item);
        if (this.expanded != that.expanded)
            item.setExpandedIcon(this.expanded);
        if ((this.groupTitle != null) ? !this.groupTitle.equals(that.groupTitle) : (that.groupTitle != null))
            item.setGroupTitle(this.groupTitle.toString(item.getContext()));
        // Listeners are compared only by whether they are null, so replacing one non-null listener
        // with another does not reach the view on this path.
        if ((this.clickListener == null) != (that.clickListener == null))
            item.setClickListener(this.clickListener);
    }


    @Override
    public CategoryModel setClickListener(VoidAction clickListener) {
        // onMutation is Epoxy's guard against changing a model after it has been added to a
        // controller.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public CategoryModel setGroupTitle(CharSequence groupTitle) {
        onMutation();
        // The bit is set before the null check, so a null argument marks the title as supplied and
        // then throws.
        this.changedAttributes.set(1);
        if (groupTitle == null)
            throw new IllegalArgumentException("groupTitle cannot be null");
        this.groupTitle.setValue(groupTitle);
        return this;
    }


    /**
     * Runs after bind: it notifies the bound listener when there is one, then fails if the model's
     * state changed during the bind call.
     */
    public void bindWithCallback(MenuGroupEpoxyModel menuGroupEpoxyModel, int paramInt) {
        if (this.boundListener != null)
            this.boundListener.onModelBound(this, menuGroupEpoxyModel, paramInt);
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    }


    public void warnChangedBeforeBind(EpoxyViewHolder viewHolder, MenuGroupEpoxyModel menuGroupEpoxyModel, int paramInt) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
    }


    @Override
    public void handlePostBind(MenuGroupEpoxyModel object, int paramInt) {
        bindWithCallback(object, paramInt);
    }


    @Override
    public CategoryModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public CategoryModel setIds(Number... paramVarArgs) {
        // Folds all given numbers into one model id through Epoxy's id(Number...) overload.
        super.id(paramVarArgs);
        return this;
    }


    @Override
    public CategoryModel setExpanded(boolean isExpanded) {
        onMutation();
        this.expanded = isExpanded;
        return this;
    }


    /**
     * Removing the listener keeps a recycled view from firing this model's action for a different
     * item.
     */
    public void unbindModel(MenuGroupEpoxyModel menuGroupEpoxyModel) {
        super.unbind(menuGroupEpoxyModel);
        menuGroupEpoxyModel.setClickListener(null);

    }


    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, MenuGroupEpoxyModel menuGroupEpoxyModel, int paramInt) {
        warnChangedBeforeBind(viewHolder, menuGroupEpoxyModel, paramInt);
    }


    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == this)
            return true;
        if (!(paramObject instanceof CategoryModel))
            return false;
        if (!super.equals(paramObject))
            return false;
        // Listener fields count only by whether they are null, so two models that differ only in
        // which non-null lambda they hold are equal and trigger no rebind.
        if ((this.boundListener == null) != (((CategoryModel) paramObject).boundListener == null))
            return false;
        if (this.expanded != ((CategoryModel) paramObject).expanded)
            return false;
        if ((this.groupTitle != null) ? !this.groupTitle.equals(((CategoryModel) paramObject).groupTitle) : (((CategoryModel) paramObject).groupTitle != null))
            return false;
        return !((this.clickListener == null) != (((CategoryModel) paramObject).clickListener == null));
    }


    @Override
    public int hashCode() {
        byte b1;
        int k = super.hashCode();
        if (this.boundListener != null) {
            b1 = 1;
        } else {
            b1 = 0;
        }
        // 923521 is 31^4. Example: super hash 0, no bound listener, expanded true, title hash 0
        // and a click listener set. That gives 0 here, then (0+1)*31 = 31, then (31+0)*31 = 961,
        // and the method returns 962.
        int i = (k * 31 + b1) * 923521;
        if (this.expanded) {
            b1 = 1;
        } else {
            b1 = 0;
        }
        i = (i + b1) * 31;
        if (this.groupTitle != null) {
            k = this.groupTitle.hashCode();
        } else {
            k = 0;
        }
        i = (i + k) * 31;
        if (this.clickListener == null) {
            b1 = 0;
        } else {
            b1 = 1;
        }
        return i + b1;
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Example: a model given ids and setExpanded(true) but no setGroupTitle throws here, after
        // super.addTo has already run.
        if (!this.changedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setGroupTitle");
        }
    }


    @Override
    public void bind(MenuGroupEpoxyModel model) {
        bindModel(model);
    }


    @Override
    public void bind(MenuGroupEpoxyModel model, EpoxyModel<?> previouslyBoundModel) {
        rebindModel(model, previouslyBoundModel);
    }


    @Override
    public int getSpanSize(int width, int offset, int position) {
        // Returning the full width makes the row fill a whole grid row.
        return width;
    }


    @Override
    protected int getDefaultLayout() {
        // The layout resource Epoxy inflates when no other layout is set on the model.
        return 2131558530;
    }


    @Override
    public String toString() {
        return "MenuGroupEpoxyModelModel_{" +
                "isExpanded_Boolean=" + this.expanded +
                ", groupTitle_StringAttributeData=" + this.groupTitle +
                "}" + super.toString();
    }
}
