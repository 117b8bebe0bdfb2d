package venue.epoxy;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;
import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;
import com.brivobex.data.venue.entity.VenueEntity;

/**
 * A model representing a venue.
 */
public class VenueEpoxyModel extends VenueEpoxyModelBase
    implements z_2, VenueModelBuilder {

    /**
     * Counts in equals and hashCode only by whether it is null, so replacing one listener with
     * another leaves equality unchanged.
     */
    private M_2 boundListener;

    @Override
    protected EpoxyViewHolder P1(ViewParent parent) {
        // Builds a fresh holder on every call; parent is not used.
        EpoxyViewHolder holderx = new EpoxyViewHolder();

        return holderx;
    }


    public void bindModel(EpoxyViewHolder holder, int position
    ) {
        // The listener runs before L1, and it receives this model, the holder and the position.
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        L1("The model was changed during the bind call.", position);
    }

    /**
     * previousModel is ignored; only the check through L1 runs.
     */
    public void bindUnlessChanged(y_2 previousModel, EpoxyViewHolder holder, int position) {
        L1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Overridden only to narrow the return type, so chained calls keep this class.
     */
    @Override
    public VenueEpoxyModel w1(long id) {
        super.w1(id);

        return this;
    }

    @Override
    public VenueEpoxyModel setId(CharSequence id) {
        super.x1(id);

        return this;
    }

    @Override
    public VenueEpoxyModel setBoundListener(M_2 boundListener) {
        // D1 runs before the field is written.
        D1();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public VenueEpoxyModel setSpanSizeOverride(u_2.b_2 spanSizeOverride) {
        super.J1(spanSizeOverride);

        return this;
    }

    public void bindBaseModel(EpoxyViewHolder holder)
    {
        super.T1(holder);
    }

    @Override
    public VenueEpoxyModel setVenue(VenueEntity venue) {
        // D1 runs before the venue changes, in the same order as the other setters.
        D1();

        this.venue = venue;
        return this;
    }

    /**
     * Venues are compared with equals, and a null venue equals only a null venue. Listeners are
     * compared only by whether they are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VenueEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        VenueEpoxyModel that = (VenueEpoxyModel) o;

        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if (venue != null ? !venue.equals(that.venue) : that.venue != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Must stay consistent with equals: only the listener's presence and the venue's hash are
        // mixed in.
        int _hashCode = super.hashCode();
        _hashCode = 31 * _hashCode + (boundListener != null ? 1 : 0);
        _hashCode = 31 * _hashCode;
        _hashCode = 31 * _hashCode;
        _hashCode = 31 * _hashCode;
        _hashCode = 31 * _hashCode + (venue != null ? venue.hashCode() : 0);

        return _hashCode;
    }

    @Override
    public void j1(p_2 controller) {
        // The superclass call comes first, then k1, with the same controller.
        super.j1(controller);

        k1(controller);
    }

    @Override
    protected int p1() {
        return 2131558540;
    }

    @Override
    public String toString() {
        return "PlaceEpoxyModel_{venue=" + venue +
                "}"
                + super.toString();
    }

    /**
     * These overrides cast to EpoxyViewHolder; any other holder type throws ClassCastException.
     */
    @Override
    public void S(Object object, int i) {
        bindModel( ((EpoxyViewHolder) object), i);
    }

    @Override
    public void K1(Object o) {
        bindBaseModel((EpoxyViewHolder) o);
    }

    @Override
    public void T1(s_2 holder) {
        bindBaseModel((EpoxyViewHolder) holder);
    }

    @Override
    public void Z0(y_2 previousModel, Object o, int i) {
        bindUnlessChanged(previousModel, (EpoxyViewHolder) o, i);
    }
}
