/*
 * Epoxy row that shows a group title at full grid width. title() writes the text into one
 * StringAttributeData owned by the row. bind resolves that text against the view's Context and
 * sets it, and the two-argument bind resets it only when the stored value differs from the
 * previous row's. Because equals and hashCode include the title content, changing the title after
 * the row is added changes its hash, which the bind-time checks detect.
 */
package com.lanroren.android.root.loggedin.home.epoxy;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.StringAttributeData;
import com.lanroren.android.R;

public class TitleModel extends EpoxyModel
        implements GeneratedModel,
        GroupTitleBuilder {
    private OnModelBoundListener boundListener;
    private StringAttributeData titleData;

    public TitleModel() {
        // Created once here and then changed in place by title(), so the field itself is not
        // reassigned.
        this.titleData = new StringAttributeData(null);
    }

    @Override
    public void bind(Object model) {
        bindFields((GroupTitle) model);
    }

    public void bindFields(GroupTitle model) {
        super.bind(model);
        // toString with a Context turns the stored value into text for the view.
        model.setTitle(titleData.toString(model.getContext()));
    }

    @Override
    public void handlePostBind(Object model, int index) {
        bindAndNotify((GroupTitle) model, index);
    }

    public void bindAndNotify(@NonNull GroupTitle model, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, model, position);
        }
        // Catches a change made inside onModelBound, such as a new title, because that alters the
        // hash.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(Object model, EpoxyModel previousModel) {
        bindWithPrevious((GroupTitle) model, previousModel);
    }

    public void bindWithPrevious(
            @NonNull GroupTitle model,
            @NonNull EpoxyModel previousModel
    ) {
        if (!(previousModel instanceof TitleModel)) {
            bindFields(model);
            return;
        }
        TitleModel that = (TitleModel) previousModel;
        super.bind(model);
        // Compares the stored values, so an unchanged title skips setTitle; a null field on one
        // side counts as a change.
        if (titleData != null ? !titleData.equals(that.titleData)
                : that.titleData != null) {
            model.setTitle(titleData.toString(model.getContext()));
        }
    }

    @Override
    public void handlePreBind(
            EpoxyViewHolder holder,
            Object model,
            int position
    ) {
        rejectChangedBeforeBind(
                holder,
                (GroupTitle) model,
                position
        );
    }

    public void rejectChangedBeforeBind(
            EpoxyViewHolder holder,
            @NonNull GroupTitle model,
            int position
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(Object model) {
        clearModel((GroupTitle) model);
    }

    public void clearModel(@NonNull GroupTitle model) {
        // Unlike the listener rows, nothing is reset here; the view keeps its text until the next
        // bind.
        super.unbind(model);
    }

    @Override
    public TitleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TitleModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public @NonNull TitleModel title(CharSequence title) {
        // onMutation runs before the value changes, so it sees the old title.
        onMutation();
        this.titleData.setValue(title);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TitleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TitleModel that = (TitleModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        // Two rows are equal only when their titles match, so Epoxy's diff rebinds a row whose
        // text changed.
        if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // Worked example: with a super hash of 2, no bound listener and a title hash of 5, the
        // result is 923521 * (31 * 2) + 5 = 57258307.
        result = 923521 * result + (titleData != null ? titleData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GroupTitleModel_{"
                + "title_StringAttributeData=" + titleData
                + "}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Full width: the row spans every column of the grid.
        return spanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the add-time state that the pre- and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_group_title;
    }
}
