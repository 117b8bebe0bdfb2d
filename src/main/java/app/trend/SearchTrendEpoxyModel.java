/*
 * Epoxy model for one search trend row, built on TrendModel and bound to a TrendHolder. Epoxy's
 * handlePreBind and handlePostBind route to preBind and bindChecked, which check that the model
 * was not changed before or during binding. After the bind, the optional bound listener is called
 * first. Both unbind entry points go through bindHolder to the superclass unbind. Setters call
 * onMutation before writing, and equals, hashCode and toString cover the trend, while the listener
 * counts only as present or absent.
 */
package app.trend;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brivobex.data.trend.entity.TrendEntity;

import app.core.TrendHolder;

public class SearchTrendEpoxyModel extends TrendModel
implements GeneratedModel
{
    private OnModelBoundListener bindListener;

    /**
     * Forwards to bindHolder, which performs the superclass unbind with the cast holder.
     */
    @Override
    public void unbind(EpoxyHolder holder)
    {
        this.bindHolder((TrendHolder)holder);
    }

    @Override
    public void handlePostBind(Object holder, int position)
    {
        this.bindChecked((TrendHolder)holder, position);
    }

    public void unbindEpoxyHolder(EpoxyHolder holder)
    {
        this.bindHolder((TrendHolder)holder);
    }

    @Override
    protected TrendHolder createNewHolder(ViewParent viewParent) {
        return new TrendHolder();
    }

    /**
     * The listener, if set, runs before validateStateHasNotChangedSinceAdded gets the "changed during the bind" message.
     */
    public void bindChecked(TrendHolder holder, int position)
    {
        OnModelBoundListener listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void preBind(EpoxyViewHolder viewHolder, TrendHolder holder, int position)
    {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        preBind(viewHolder, (TrendHolder)holder, position);
    }

    @Override
    public SearchTrendEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Uses the CharSequence overload of the superclass id and returns this model for chaining.
     */
    public SearchTrendEpoxyModel withId(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * onMutation runs before each field change in these setters; new setters should keep that order.
     */
    public SearchTrendEpoxyModel setListener(OnModelBoundListener listener) {
        this.onMutation();
        this.bindListener = listener;
        return this;
    }

    public SearchTrendEpoxyModel setTrend(TrendEntity trend) {
        this.onMutation();
        this.trend = trend;
        return this;
    }

    public void bindHolder(TrendHolder holder) {
        super.unbind(holder);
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
        // Listeners are compared only by being set or not, so two models with different listeners
        // still match.
        if ((this.bindListener == null) != (other.bindListener == null)) {
            return false;
        }
        TrendEntity trend = this.trend;
        TrendEntity otherTrend = other.trend;
        if (trend != null ? !trend.equals(otherTrend) : otherTrend != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 923521 is 31 to the fourth power. Example: a super hash of 2 with a listener set gives
        // (2*31+1)*923521 = 58181823, before the trend hash is added.
        int n = (super.hashCode() * 31 + (this.bindListener != null ? 1 : 0)) * 923521;
        TrendEntity trend = this.trend;
        return n + (trend != null ? trend.hashCode() : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass step runs before addWithDebugValidation with the same controller.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131558547;
    }

    @Override
    public String toString() {
        // Only the trend is printed here; the superclass text follows it.
        return "SearchTrendEpoxyModel_{trend=" + this.trend + "}" + super.toString();
    }
}
