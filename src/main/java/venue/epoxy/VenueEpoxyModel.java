/*
 * Describes one venue row for an Epoxy list. Builder setters call onMutation before writing a
 * field and return this for chaining. Epoxy's pre- and post-bind hooks cast the holder and reach
 * bindUnlessChanged and bindModel, which check that the model was not altered after being added.
 * Unbinding goes to the superclass unbind. equals and hashCode compare the venue and only whether
 * a bind listener is set, so swapping one listener for another leaves the model equal.
 */
package venue.epoxy;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.brivobex.data.venue.entity.VenueEntity;

/**
 * A model representing a venue.
 */
public class VenueEpoxyModel extends VenueEpoxyModelBase
    implements GeneratedModel, VenueModelBuilder {

    /**
     * Optional callback run on each bind; null means there is none.
     */
    private OnModelBoundListener boundListener;

    @Override
    protected EpoxyViewHolder createNewHolder(ViewParent parent) {
        EpoxyViewHolder holderx = new EpoxyViewHolder();

        return holderx;
    }


    public void bindModel(EpoxyViewHolder holder, int position
    ) {
        // The listener runs before validateStateHasNotChangedSinceAdded, and it receives this model, the holder and the position.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * previousModel is ignored; only the check through validateStateHasNotChangedSinceAdded runs.
     */
    public void bindUnlessChanged(com.airbnb.epoxy.EpoxyViewHolder previousModel, EpoxyViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public VenueEpoxyModel id(long id) {
        // Returns this typed as VenueEpoxyModel so that chained calls keep the subtype.
        super.id(id);

        return this;
    }

    @Override
    public VenueEpoxyModel id(CharSequence id) {
        super.id(id);

        return this;
    }

    @Override
    public VenueEpoxyModel onBind(OnModelBoundListener<VenueEpoxyModel, EpoxyViewHolder> boundListener) {
        // onMutation runs before the field is written.
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public VenueEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);

        return this;
    }

    /**
     * Hands the holder to the superclass unbind; unbind and unbindHolder both end here.
     */
    public void bindBaseModel(EpoxyViewHolder holder)
    {
        super.unbind(holder);
    }

    @Override
    public VenueEpoxyModel venue(VenueEntity venue) {
        // onMutation runs before the venue changes, in the same order as the other setters.
        onMutation();

        this.venue = venue;
        return this;
    }

    /**
     * Requires o to be a VenueEpoxyModel with equal superclass state, the same listener presence
     * and an equal venue, where two null venues match.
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

        int _hashCode = super.hashCode();
        // Adds 1 when a listener is set and 0 otherwise. With superclass hash 2 and a listener
        // this gives 63, and three bare multiplications then give 63 × 29791 = 1876833 before one
        // more multiplication adds the venue hash.
        _hashCode = 31 * _hashCode + (boundListener != null ? 1 : 0);
        _hashCode = 31 * _hashCode;
        _hashCode = 31 * _hashCode;
        _hashCode = 31 * _hashCode;
        _hashCode = 31 * _hashCode + (venue != null ? venue.hashCode() : 0);

        return _hashCode;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass call comes first, then addWithDebugValidation, with the same controller.
        super.addTo(controller);

        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource used when none is set explicitly.
        return 2131558540;
    }

    @Override
    public String toString() {
        return "PlaceEpoxyModel_{venue=" + venue +
                "}"
                + super.toString();
    }

    /**
     * Epoxy's post-bind hook. The cast fails with ClassCastException for any other holder type.
     */
    @Override
    public void handlePostBind(Object object, int i) {
        bindModel( ((EpoxyViewHolder) object), i);
    }

    @Override
    public void unbind(EpoxyViewHolder o) {
        bindBaseModel((EpoxyViewHolder) o);
    }

    /**
     * Takes the general EpoxyHolder type and casts it, so only app.core.EpoxyViewHolder instances
     * are accepted.
     */
    public void unbindHolder(EpoxyHolder holder) {
        bindBaseModel((EpoxyViewHolder) holder);
    }

    /**
     * Pre-bind hook that casts the holder and runs only the state check in bindUnlessChanged.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previousModel, Object o, int i) {
        bindUnlessChanged(previousModel, (EpoxyViewHolder) o, i);
    }
}
