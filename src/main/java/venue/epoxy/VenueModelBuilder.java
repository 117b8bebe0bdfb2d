package venue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyModel;
import com.brivobex.data.venue.entity.VenueEntity;

/**
 * A builder interface for {@link VenueEpoxyModel} instances.
 */
public interface VenueModelBuilder {

    /**
     * Sets the id of this model.
     */
    VenueModelBuilder id(CharSequence id);


    /**
     * Set a listener to be notified when the model has been bound.
     */
    VenueModelBuilder onBind(OnModelBoundListener<VenueEpoxyModel, app.core.EpoxyViewHolder> boundListener);

    /**
     * Sets the venue shown by this model.
     */
    VenueModelBuilder venue(VenueEntity venue);

    /**
     * Override the span size of this model.
     */
    VenueModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);



}
