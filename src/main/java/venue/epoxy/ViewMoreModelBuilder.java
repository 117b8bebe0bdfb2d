package venue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;

/**
 * A builder interface for {@link ViewMoreButtonModel} instances.
 */
public interface ViewMoreModelBuilder {

  /**
   * Sets the id of this model.
   */
  ViewMoreModelBuilder id(CharSequence id);

  /**
   * Set a listener to be notified when the model has been bound.
   */
  ViewMoreModelBuilder boundListener(OnModelBoundListener boundListener);


}
