/*
 * Setter contract for the venue list model. VenueItemModel2 overrides all eleven methods, and each
 * one returns the model itself so calls can be chained. setTitle, setSubtitle and
 * setContentDescription are public on that model but not part of this interface.
 */
package app.venue.list;

import callbacks.Consumer;
import app.callbacks.IntentExecutorFunction;

import com.airbnb.epoxy.OnModelBoundListener;

import java.util.List;

public interface VenueModelBuilder {
  VenueModelBuilder setPromotions2(List promotions);

  VenueModelBuilder setClickHandler(IntentExecutorFunction clickHandler);

  VenueModelBuilder setBoundListener(OnModelBoundListener boundListener);

  VenueModelBuilder setCarouselType(int carouselType);

  /**
   * The numbers are passed to the base id overload, which records no mutation.
   */
  VenueModelBuilder setIds(java.lang.Number... ids);

  VenueModelBuilder setVenue(com.brivobex.data.venue.entity.VenueEntity venue);

  VenueModelBuilder setLoyalty3(com.brivobex.data.loyalty.entity.LoyaltyEntity loyalty);

  VenueModelBuilder setExpanded(boolean expanded);

  VenueModelBuilder setFilled(boolean filled);

  VenueModelBuilder setFootnote(Consumer footnote);

  VenueModelBuilder setFavourited(boolean favourited);
}
