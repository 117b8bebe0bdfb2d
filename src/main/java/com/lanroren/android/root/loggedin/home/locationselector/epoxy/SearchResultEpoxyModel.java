package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

/**
 * searchResult and listener are inherited fields; only searchResult is compared by value.
 */
public class SearchResultEpoxyModel extends BaseSearchResultEpoxyModel implements z_2, PlaceResultModelBuilder {
    private M_2 boundCallback;

    /**
     * K1 and T1 both end in bindPlain, so both unbind paths run the same code.
     */
    @Override
    public void K1(Object viewHolder) {
        bindPlain((z2.e_2) viewHolder);
    }

    @Override
    public void T1(s_2 holder) {
        bindPlain((z2.e_2) holder);
    }

    @Override
    public void Z0(y_2 viewHolder, Object holder, int position) {
        dispatchAddedBind(viewHolder, (z2.e_2) holder, position);
    }

    @Override
    public void S(Object holder, int position) {
        dispatchBind((z2.e_2) holder, position);
    }

    /**
     * Makes a new holder on each call; the parent is not used.
     */
    @Override
    protected z2.e_2 P1(ViewParent parent) {
        return new z2.e_2();
    }

    /**
     * A null boundCallback is skipped; L1 is still called with the same position.
     */
    public void dispatchBind(z2.e_2 holder, int offset) {
        M_2 callback = this.boundCallback;
        if (callback != null) {
            callback.a(this, holder, offset);
        }
        L1("The model was changed during the bind call.", offset);
    }

    public void dispatchAddedBind(y_2 boundModel, z2.e_2 holder, int position) {
        L1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SearchResultEpoxyModel w1(long id) {
        super.w1(id);
        return this;
    }

    @Override
    public SearchResultEpoxyModel withId(CharSequence layoutRes) {
        super.x1(layoutRes);
        return this;
    }

    /**
     * D1 runs before the listener is replaced; keep that order.
     */
    @Override
    public SearchResultEpoxyModel withSelectListener(E7.l_2 listener) {
        D1();
        this.listener = listener;
        return this;
    }

    public void bindPlain(z2.e_2 holder) {
        super.T1(holder);
    }

    /**
     * Two models with different non-null listeners are equal if everything else matches;
     * searchResult is compared with its own equals, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchResultEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchResultEpoxyModel that = (SearchResultEpoxyModel) o;
        if ((this.boundCallback == null) != (that.boundCallback == null)) {
            return false;
        }
        if (this.searchResult != null) {
            if (!this.searchResult.equals(that.searchResult)) {
                return false;
            }
        } else if (that.searchResult != null) {
            return false;
        }
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public SearchResultEpoxyModel withSearchResult(AutocompletePrediction searchResult2) {
        D1();
        this.searchResult = searchResult2;
        return this;
    }

    /**
     * A null searchResult adds 0, and a set listener adds 1 after the last multiply by 31.
     */
    @Override
    public int hashCode() {
        // listeners count only by whether they are set
        int result = ((super.hashCode() * 31) + (this.boundCallback != null ? 1 : 0)) * 923521;
        return ((result + (this.searchResult != null ? this.searchResult.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PlaceResultEpoxyModel_{searchResult=" + this.searchResult + "}" + super.toString();
    }

    @Override
    public void j1(p_2 controller) {
        super.j1(controller);
        k1(controller);
    }

    @Override
    protected int p1() {
        return 2131558539;
    }
}
