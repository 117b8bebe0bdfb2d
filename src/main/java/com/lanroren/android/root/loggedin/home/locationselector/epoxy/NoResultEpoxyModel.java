package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;

/**
 * Equality and hash ignore which callback is set and look only at whether one is.
 */
public class NoResultEpoxyModel extends u_2 implements z_2, NoResultModelBuilder {
    private M_2 boundCallback;

    @Override
    public void K1(Object viewHolder) {
        bindPlain((NoResultView) viewHolder);
    }

    @Override
    public void l1(Object view) {
        bindNoResult((NoResultView) view);
    }

    @Override
    public void m1(Object view, u_2 previousModel) {
        bindWithPrevious((NoResultView) view, previousModel);
    }

    public void bindNoResult(NoResultView noResultView) {
        super.l1(noResultView);
    }

    /**
     * Both branches end in the same super.l1 call, since this model has no bound field to compare
     * with the previous one.
     */
    public void bindWithPrevious(NoResultView noResultView, u_2 previousModel) {
        if (!(previousModel instanceof NoResultEpoxyModel)) {
            bindNoResult(noResultView);
            return;
        }
        super.l1(noResultView);
    }

    /**
     * A null boundCallback is skipped; L1 is still called with the same position.
     */
    public void dispatchBind(NoResultView noResultView, int offset) {
        M_2 callback = this.boundCallback;
        if (callback != null) {
            callback.a(this, noResultView, offset);
        }
        L1("The model was changed during the bind call.", offset);
    }

    public void dispatchAddedBind(y_2 boundModel, NoResultView noResultView, int position) {
        L1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NoResultEpoxyModel w1(long id) {
        super.w1(id);
        return this;
    }

    @Override
    public NoResultEpoxyModel withId(CharSequence layoutRes) {
        super.x1(layoutRes);
        return this;
    }

    protected int p1() {
        return 2131558569;
    }

    public void bindPlain(NoResultView noResultView) {
        super.K1(noResultView);
    }

    /**
     * Always takes the full span count, e.g. 3 of 3, whatever the position or item count.
     */
    public int s1(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void Z0(y_2 viewHolder, Object view, int position) {
        dispatchAddedBind(viewHolder, (NoResultView) view, position);
    }

    @Override
    public void S(Object view, int position) {
        dispatchBind((NoResultView) view, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NoResultEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NoResultEpoxyModel that = (NoResultEpoxyModel) o;
        if ((this.boundCallback == null) != (that.boundCallback == null)) {
            return false;
        }
        return true;
    }

    /**
     * 29791 is 31 cubed; with a super hash of 2 and no callback, the result is 62 * 29791 =
     * 1847042.
     */
    @Override
    public int hashCode() {
        // the callback counts only by whether it is set
        return ((super.hashCode() * 31) + (this.boundCallback != null ? 1 : 0)) * 29791;
    }

    @Override
    public String toString() {
        return "NoResultViewModel_{}" + super.toString();
    }

    /**
     * super.j1 runs first, then k1 with the same controller.
     */
    @Override
    public void j1(p_2 controller) {
        super.j1(controller);
        k1(controller);
    }
}
