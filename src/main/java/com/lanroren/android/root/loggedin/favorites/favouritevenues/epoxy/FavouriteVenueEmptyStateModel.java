package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;

/**
 * Holds no row data, so equality and hashing depend only on the superclass state and whether a
 * bound listener is set.
 */
public class FavouriteVenueEmptyStateModel extends u_2 implements z_2, FavouriteVenueEmptyStateBuilder {
    private M_2 boundListener;

    public FavouriteVenueEmptyStateModel() {
        super();
    }

    @Override
    protected int p1() {
        return 2131558566;
    }

    @Override
    public FavouriteVenueEmptyStateModel id(CharSequence key) {
        super.x1(key);
        return this;
    }

    @Override
    public FavouriteVenueEmptyStateModel w1(long id) {
        super.w1(id);
        return this;
    }

    @Override
    public int s1(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count for every position, so this item always fills the whole row
        // of a grid.
        return totalSpanCount;
    }

    @Override
    public void j1(p_2 options) {
        super.j1(options);
        k1(options);
    }

    @Override
    public void S(Object object, int position) {
        // The object is cast without a check, so any other type throws ClassCastException here.
        postBind((FavouriteVenueEmptyStateEpoxyModel) object, position);
    }

    public void postBind(FavouriteVenueEmptyStateEpoxyModel object, int position) {
        // Read once into a local so the null check and the call see the same reference.
        M_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, object, position);
        }
        L1("The model was changed during the bind call.", position);
    }

    @Override
    public void Z0(y_2 holder, Object object, int position) {
        preBind(holder, (FavouriteVenueEmptyStateEpoxyModel) object, position);
    }

    public void preBind(y_2 holder, FavouriteVenueEmptyStateEpoxyModel object, int position) {
        L1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavouriteVenueEmptyStateModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FavouriteVenueEmptyStateModel that = (FavouriteVenueEmptyStateModel) o;
        // Listeners are compared by presence only, so two models with different non-null listeners
        // are still equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals, so only the presence of a listener counts, as 1 or 0. With super hash 5
        // and a listener set: (31*5+1)*29791 = 4647396.
        result = 31 * result + (boundListener != null ? 1 : 0);
        // 29791 == 31 * 31 * 31
        result = result * 29791;
        return result;
    }

    @Override
    public String toString() {
        return "FavouriteVenueEmptyStateEpoxyModelModel_{}" + super.toString();
    }

    public void bind(FavouriteVenueEmptyStateEpoxyModel object) {
        // Calls super.K1, not K1, because K1 below calls bind and would otherwise recurse without
        // end.
        super.K1(object);
    }

    public void bindModel(FavouriteVenueEmptyStateEpoxyModel object) {
        // Calls super.l1, not l1, because l1 below calls bindModel and would otherwise recurse
        // without end.
        super.l1(object);
    }

    @Override
    public void l1(Object object) {
        FavouriteVenueEmptyStateEpoxyModel epoxyModel = (FavouriteVenueEmptyStateEpoxyModel) object;
        bindModel(epoxyModel);
    }

    @Override
    public void K1(Object object) {
        FavouriteVenueEmptyStateEpoxyModel epoxyModel = (FavouriteVenueEmptyStateEpoxyModel) object;
        bind(epoxyModel);
    }

    @Override
    public void m1(Object object, u_2 previousModel) {
        FavouriteVenueEmptyStateEpoxyModel epoxyModel = (FavouriteVenueEmptyStateEpoxyModel) object;
        bindWithPrevious(epoxyModel, previousModel);
    }

    /**
     * Both branches end in super.l1 with the same object, so previousModel only picks the path,
     * not the outcome.
     */
    public void bindWithPrevious(FavouriteVenueEmptyStateEpoxyModel epoxyModel, u_2 previousModel) {
        if (!(previousModel instanceof FavouriteVenueEmptyStateModel)) {
            bindModel(epoxyModel);
            return;
        }
        super.l1(epoxyModel);
    }
}
