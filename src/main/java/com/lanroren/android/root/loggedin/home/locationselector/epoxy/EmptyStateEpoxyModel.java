package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;

/**
 * Equality and hash compare the callback and click listener only by whether each is set, never by
 * identity.
 */
public class EmptyStateEpoxyModel extends u_2 implements z_2, LocationEmptyStateModelBuilder {
    private M_2 boundCallback;
    private E7.VoidAction clickListener = null;

    @Override
    public void K1(Object viewHolder) {
        bindPlain((LocationEmptyStateEpoxyModel) viewHolder);
    }

    @Override
    public void l1(Object view) {
        bindEmptyState((LocationEmptyStateEpoxyModel) view);
    }

    @Override
    public void m1(Object view, u_2 previousModel) {
        bindWithPrevious((LocationEmptyStateEpoxyModel) view, previousModel);
    }

    public void bindEmptyState(LocationEmptyStateEpoxyModel locationEmptyStateEpoxyModel) {
        super.l1(locationEmptyStateEpoxyModel);
        locationEmptyStateEpoxyModel.setOnActionClickListener(this.clickListener);
    }

    /**
     * A different non-null listener on the previous model leaves the view's current one in place;
     * the listener is re-set only when it goes from set to unset or back.
     */
    public void bindWithPrevious(LocationEmptyStateEpoxyModel locationEmptyStateEpoxyModel, u_2 previousModel) {
        if (!(previousModel instanceof EmptyStateEpoxyModel)) {
            bindEmptyState(locationEmptyStateEpoxyModel);
            return;
        }
        EmptyStateEpoxyModel that = (EmptyStateEpoxyModel) previousModel;
        super.l1(locationEmptyStateEpoxyModel);
        if ((this.clickListener == null) != (that.clickListener == null)) {
            locationEmptyStateEpoxyModel.setOnActionClickListener(this.clickListener);
        }
    }

    /**
     * A null boundCallback is skipped; L1 is still called with the same position.
     */
    public void dispatchBind(LocationEmptyStateEpoxyModel locationEmptyStateEpoxyModel, int offset) {
        M_2 callback = this.boundCallback;
        if (callback != null) {
            callback.a(this, locationEmptyStateEpoxyModel, offset);
        }
        L1("The model was changed during the bind call.", offset);
    }

    public void dispatchAddedBind(y_2 boundModel, LocationEmptyStateEpoxyModel locationEmptyStateEpoxyModel, int position) {
        L1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EmptyStateEpoxyModel w1(long id) {
        super.w1(id);
        return this;
    }

    @Override
    public EmptyStateEpoxyModel withId(CharSequence layoutRes) {
        super.x1(layoutRes);
        return this;
    }

    /**
     * D1 runs before the listener is replaced; keep that order.
     */
    @Override
    public EmptyStateEpoxyModel withClickListener(E7.VoidAction clickListener2) {
        D1();
        this.clickListener = clickListener2;
        return this;
    }

    protected int p1() {
        return 2131558571;
    }

    /**
     * Clears the click listener so the view keeps no action from this model after this call.
     */
    public void bindPlain(LocationEmptyStateEpoxyModel locationEmptyStateEpoxyModel) {
        super.K1(locationEmptyStateEpoxyModel);
        locationEmptyStateEpoxyModel.setOnActionClickListener(null);
    }

    /**
     * Always takes the full span count, e.g. 3 of 3, whatever the position or item count.
     */
    public int s1(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void Z0(y_2 viewHolder, Object view, int position) {
        dispatchAddedBind(viewHolder, (LocationEmptyStateEpoxyModel) view, position);
    }

    @Override
    public void S(Object view, int position) {
        dispatchBind((LocationEmptyStateEpoxyModel) view, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyStateEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EmptyStateEpoxyModel that = (EmptyStateEpoxyModel) o;
        if ((this.boundCallback == null) != (that.boundCallback == null)) {
            return false;
        }
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * 923521 is 31 to the fourth; with a super hash of 2 and both listeners set, the result is 63
     * * 923521 + 1 = 58181824. Larger hashes wrap in int arithmetic.
     */
    @Override
    public int hashCode() {
        // listeners count only by whether they are set
        return (((super.hashCode() * 31) + (this.boundCallback != null ? 1 : 0)) * 923521) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LocationEmptyStateEpoxyModelModel_{}" + super.toString();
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
