package app.trend;

import android.view.ViewParent;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;
import com.brivobex.data.trend.entity.TrendEntity;

import app.core.TrendHolder;

public class SearchTrendEpoxyModel extends TrendModel
implements z_2
{
    private M_2 bindListener;

    @Override
    public void K1(Object holder)
    {
        this.bindHolder((TrendHolder)holder);
    }

    @Override
    public void S(Object holder, int position)
    {
        this.bindChecked((TrendHolder)holder, position);
    }

    @Override
    public void T1(s_2 holder)
    {
        this.bindHolder((TrendHolder)holder);
    }

    @Override
    protected TrendHolder P1(ViewParent viewParent) {
        return new TrendHolder();
    }

    /**
     * The listener, if set, runs before L1 gets the "changed during the bind" message.
     */
    public void bindChecked(TrendHolder holder, int position)
    {
        M_2 listener = this.bindListener;
        if (listener != null) {
            listener.a(this, holder, position);
        }
        L1("The model was changed during the bind call.", position);
    }

    public void preBind(y_2 viewHolder, TrendHolder holder, int position)
    {
        this.L1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void Z0(y_2 viewHolder, Object holder, int position) {
        preBind(viewHolder, (TrendHolder)holder, position);
    }

    @Override
    public SearchTrendEpoxyModel w1(long id) {
        super.w1(id);
        return this;
    }

    public SearchTrendEpoxyModel withId(CharSequence id) {
        super.x1(id);
        return this;
    }

    /**
     * D1 runs before each field change in these setters; new setters should keep that order.
     */
    public SearchTrendEpoxyModel setListener(M_2 listener) {
        this.D1();
        this.bindListener = listener;
        return this;
    }

    public SearchTrendEpoxyModel setTrend(TrendEntity trend) {
        this.D1();
        this.trend = trend;
        return this;
    }

    public void bindHolder(TrendHolder holder) {
        super.T1(holder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SearchTrendEpoxyModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        SearchTrendEpoxyModel other = (SearchTrendEpoxyModel)object;
        // Listeners count only as present or absent, so models with different listeners compare
        // equal.
        if ((this.bindListener == null) != (other.bindListener == null)) {
            return false;
        }
        TrendEntity trend = this.trend;
        TrendEntity otherTrend = other.trend;
        // Trends compare with equals, and two null trends count as equal.
        if (trend != null ? !trend.equals(otherTrend) : otherTrend != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 923521 is 31 to the fourth; as in equals, the listener adds only 0 or 1. With a super
        // hash of 1 and a listener, n = 32 * 923521 = 29552672.
        int n = (super.hashCode() * 31 + (this.bindListener != null ? 1 : 0)) * 923521;
        TrendEntity trend = this.trend;
        return n + (trend != null ? trend.hashCode() : 0);
    }

    @Override
    public void j1(p_2 controller) {
        // The superclass step runs before k1 with the same controller.
        super.j1(controller);
        this.k1(controller);
    }

    @Override
    protected int p1() {
        return 2131558547;
    }

    @Override
    public String toString() {
        // Of this class's own fields only the trend is printed; the listener is left out.
        return "SearchTrendEpoxyModel_{trend=" + this.trend + "}" + super.toString();
    }
}
