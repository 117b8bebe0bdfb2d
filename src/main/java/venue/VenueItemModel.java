/*
 * Chainable builders over VenueItemModel2. Each passes its argument to a setter of the base class
 * and returns this, typed as VenueItemModel, so the calls can follow one another inside a
 * venueItemModel block. The setter a builder calls is the one named in its body, which is not
 * always the builder's own name; footnote, for one, calls setTitle. The two listener builders wrap
 * Kotlin functions in the types those setters take.
 */
package venue;

import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.ads.entity.PromotionEntity;
import com.brivobex.data.loyalty.entity.LoyaltyEntity;
import com.brivobex.data.venue.entity.VenueEntity;

import java.util.List;

import app.callbacks.IntentExecutorFunction;
import app.venue.list.VenueItemModel2;
import callbacks.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The venue card model of the home lists under the builder names its callers use; each sets the
 * field of {@link VenueItemModel2} that its name stands for.
 */
public class VenueItemModel extends VenueItemModel2 {

  /**
   * Returns the subclass type, so setting the id first keeps the builder chain going.
   */
  public VenueItemModel id(int id) {
    super.id(id);
    return this;
  }

  /**
   * Narrows the overridden method's return type to this class for the same reason.
   */
  @Override
  public VenueItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public VenueItemModel venue(VenueEntity venue) {
    setVenue(venue);
    return this;
  }

  public VenueItemModel promotions(List<PromotionEntity> promotions) {
    setPromotions2(promotions);
    return this;
  }

  public VenueItemModel showPromotions(boolean showPromotions) {
    setFilled(showPromotions);
    return this;
  }

  /** A card alone in its carousel takes the full width. */
  public VenueItemModel single(boolean single) {
    setExpanded(single);
    return this;
  }

  public VenueItemModel loyalty(LoyaltyEntity loyalty) {
    setLoyalty3(loyalty);
    return this;
  }

  public VenueItemModel template(String template) {
    setSubtitle(template);
    return this;
  }

  public VenueItemModel footnote(String footnote) {
    setTitle(footnote);
    return this;
  }

  public VenueItemModel edgeMargin(int edgeMargin) {
    setCarouselType(edgeMargin);
    return this;
  }

  public VenueItemModel favourite(boolean favourite) {
    setFavourited(favourite);
    return this;
  }

  public VenueItemModel onVenueSelected(Function2<VenueEntity, List<PromotionEntity>, Unit> listener) {
    // The handler's second argument is cast to the promotion list, so a value of another type
    // throws ClassCastException when the handler runs.
    setClickHandler((venue, promotions) -> listener.invoke(venue, (List<PromotionEntity>) promotions));
    return this;
  }

  public VenueItemModel onFavourited(Function1<VenueEntity, Unit> listener) {
    // The favourite listener is stored through setFootnote as a Consumer of Object, and its
    // argument is cast to VenueEntity when it is called.
    setFootnote((Consumer<Object>) venue -> listener.invoke((VenueEntity) venue));
    return this;
  }

  public VenueItemModel onBind(OnModelBoundListener<VenueItemModel2, app.core.EpoxyViewHolder> listener) {
    setBoundListener(listener);
    return this;
  }
}
