package app.epoxy.models;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;

/**
 * Binds an int margin onto a DividerEpoxyModel view. Equality and hash use the margin and whether
 * a callback is set.
 */
public class DividerEpoxyModelModel extends u_2
        implements z_2, DividerModelBuilder {
    private int margin = 0;

    @Override
    protected int p1() {
        return 2131558564;
    }

    @Override
    public int s1(int width, int widthSpec, int heightSpec) {
        return width;
    }

    @Override
    public void l1(Object object) {
        bindModelWithMargin((com.lanroren.android.util.epoxy.DividerEpoxyModel) object);
    }

    /**
     * The base l1 runs first, then the margin is applied.
     */
    public void bindModelWithMargin(final com.lanroren.android.util.epoxy.DividerEpoxyModel object) {
        super.l1(object);
        object.setMargin(margin);
    }

    @Override
    public void m1(Object object, u_2 baseModel) {
        rebindModelWithMargin((com.lanroren.android.util.epoxy.DividerEpoxyModel) object, baseModel);
    }

    public void rebindModelWithMargin(
            final com.lanroren.android.util.epoxy.DividerEpoxyModel object, u_2 baseModel) {
        // A previous model of another class cannot be compared field by field, so the view is
        // fully bound instead.
        if (!(baseModel instanceof DividerEpoxyModelModel)) {
            bindModelWithMargin(object);
            return;
        }
        DividerEpoxyModelModel that = (DividerEpoxyModelModel) baseModel;
        super.l1(object);
        // Only a changed margin is pushed to the view.
        if (margin != that.margin) {
            object.setMargin(margin);
        }
    }

    private M_2<DividerEpoxyModelModel, com.lanroren.android.util.epoxy.DividerEpoxyModel> callback;

    @Override
    public void S(Object object, int position) {
        bindWithCallback((com.lanroren.android.util.epoxy.DividerEpoxyModel) object, position);
    }

    public void bindWithCallback(final com.lanroren.android.util.epoxy.DividerEpoxyModel object, int position) {
        // A null callback is skipped. The callback runs before L1.
        if (callback != null) {
            callback.a(this, object, position);
        }
        L1("The model was changed during the bind call.", position);
    }

    @Override
    public void Z0(y_2 controller, Object object, int position) {
        validateBeforeBind(controller, (com.lanroren.android.util.epoxy.DividerEpoxyModel) object, position);
    }

    public void validateBeforeBind(y_2 controller, final com.lanroren.android.util.epoxy.DividerEpoxyModel object, int position) {
        L1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void K1(Object object) {
        unbindModel((com.lanroren.android.util.epoxy.DividerEpoxyModel) object);
    }

    public void unbindModel(com.lanroren.android.util.epoxy.DividerEpoxyModel object) {
        super.K1(object);
    }

    @Override
    public DividerEpoxyModelModel w1(long id) {
        super.w1(id);
        return this;
    }

    @Override
    public DividerEpoxyModelModel setIdentifier(CharSequence key) {
        super.x1(key);
        return this;
    }

    @Override
    public DividerEpoxyModelModel setMargin(int margin) {
        // D1 runs before the margin field changes.
        D1();
        this.margin = margin;
        return this;
    }

    @Override
    public DividerEpoxyModelModel setSpanSizeOverride(u_2.b_2 spanSizeOverride) {
        super.J1(spanSizeOverride);
        return this;
    }

    @Override
    public void j1(p_2 holder) {
        super.j1(holder);
        k1(holder);
    }

    @Override
    public String toString() {
        return "DividerEpoxyModelModel_{"
                + "margin_Int=" + margin
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerEpoxyModelModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DividerEpoxyModelModel that = (DividerEpoxyModelModel) o;
        // Callbacks are compared only by presence, so two models with different non-null callbacks
        // can still be equal.
        if ((callback == null) != (that.callback == null)) {
            return false;
        }
        if (margin != that.margin) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (callback != null ? 1 : 0);
        // 923521 is 31^4. Like equals, the hash covers the base fields, callback presence and the
        // margin.
        result = 923521 * result + margin;
        return result;
    }
}
