package app.epoxy.models;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;
import com.lanroren.android.util.epoxy.SectionDividerEpoxyModel;

/**
 * Binds a background resource onto a SectionDividerEpoxyModel view. Equality and hash use that
 * resource and whether a callback is set.
 */
public class DividerModel extends u_2
        implements z_2, SectionDividerModelBuilder {
    private int backgroundResource = 0;

    public DividerModel() {
    }

    @Override
    protected int p1() {
        return 2131558591;
    }

    @Override
    public int s1(int width, int widthSpec, int heightSpec) {
        // Returns the width as given; both specs are ignored.
        return width;
    }

    @Override
    public DividerModel setBackgroundResource(int backgroundResource) {
        // D1 runs before the resource field changes.
        D1();
        this.backgroundResource = backgroundResource;
        return this;
    }

    @Override
    public void l1(Object object) {
        bindModel((SectionDividerEpoxyModel) object);
    }

    public void bindModel(final SectionDividerEpoxyModel object) {
        // The base l1 runs first, then the background resource is applied.
        super.l1(object);
        object.setBackgroundResource(backgroundResource);
    }

    @Override
    public void m1(Object object, u_2 baseModel) {
        rebindModel((SectionDividerEpoxyModel) object, baseModel);
    }

    public void rebindModel(final SectionDividerEpoxyModel object, u_2 baseModel) {
        // A previous model of another class cannot be compared field by field, so the view is
        // fully bound instead.
        if (!(baseModel instanceof DividerModel)) {
            bindModel(object);
            return;
        }
        DividerModel that = (DividerModel) baseModel;
        super.l1(object);
        // Only a changed background resource is pushed to the view.
        if (backgroundResource != that.backgroundResource) {
            object.setBackgroundResource(backgroundResource);
        }
    }

    private M_2<DividerModel, SectionDividerEpoxyModel> callback;

    @Override
    public void S(Object object, int position) {
        bindWithCallback((SectionDividerEpoxyModel) object, position);
    }

    public void bindWithCallback(final SectionDividerEpoxyModel object, int position) {
        // A null callback is skipped. The callback runs before L1.
        if (callback != null) {
            callback.a(this, object, position);
        }
        L1("The model was changed during the bind call.", position);
    }

    @Override
    public void Z0(y_2 controller, Object object, int position) {
        validateBeforeBind(controller, (SectionDividerEpoxyModel) object, position);
    }

    public void validateBeforeBind(y_2 controller, final SectionDividerEpoxyModel object, int position) {
        L1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void K1(Object object) {
        unbindModel((SectionDividerEpoxyModel) object);
    }

    public void unbindModel(SectionDividerEpoxyModel object) {
        super.K1(object);
    }

    @Override
    public DividerModel w1(long id) {
        super.w1(id);
        return this;
    }

    @Override
    public DividerModel setIdentifier(CharSequence key) {
        super.x1(key);
        return this;
    }

    @Override
    public DividerModel setSpanSizeOverride(u_2.b_2 spanSizeOverrideCallback) {
        super.J1(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void j1(p_2 holder) {
        super.j1(holder);
        k1(holder);
    }

    @Override
    public String toString() {
        // The toString prefix differs from the class name.
        return "SectionDividerEpoxyModelModel_{"
                + "backgroundResource_Int=" + backgroundResource
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DividerModel that = (DividerModel) o;
        // Callbacks are compared only by presence, so different non-null callbacks still compare
        // equal.
        if ((callback == null) != (that.callback == null)) {
            return false;
        }
        if (backgroundResource != that.backgroundResource) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (callback != null ? 1 : 0);
        // 923521 is 31^4. Like equals, the hash covers the base fields, callback presence and
        // backgroundResource.
        result = 923521 * result + backgroundResource;
        return result;
    }
}
