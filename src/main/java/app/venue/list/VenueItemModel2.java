/*
 * Epoxy model for a venue list item that adds chainable setters, bind hooks and value equality on
 * top of VenueItemModel. Most builder setters pass their value to a base-class setter whose name
 * differs from their own, and the labels in toString follow the builder names. Epoxy calls
 * handlePreBind before a bind and handlePostBind after it. Both end in
 * validateStateHasNotChangedSinceAdded, each with its own message. equals and hashCode compare the
 * venue and the base-class values by content, but compare listeners only by whether they are set.
 */
package app.venue.list;

import android.view.ViewParent;

import callbacks.Consumer;
import app.callbacks.IntentExecutorFunction;
import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brivobex.data.loyalty.entity.LoyaltyEntity;
import com.brivobex.data.venue.entity.VenueEntity;

import java.util.List;

public class VenueItemModel2 extends VenueItemModel implements GeneratedModel, VenueModelBuilder {
  /**
   * Runs after each bind when set, and a null value skips it; equals and hashCode see only whether
   * it is set.
   */
  private OnModelBoundListener boundListener;

  @Override
  public VenueItemModel2 setFootnote(Consumer footnote) {
    // Setters that write a field call onMutation before the write; setIds, setContentDescription and id do
    // not.
    onMutation();
    this.secondaryListener = footnote;
    return this;
  }

  @Override
  public VenueItemModel2 setFavourited(boolean favourited) {
    onMutation();
    // The favourited flag is stored as the base highlighted value, which toString prints under the
    // label favourited.
    super.setHighlighted(favourited);
    return this;
  }

  @Override
  public VenueItemModel2 setExpanded(boolean expanded) {
    onMutation();
    // Stored as fullWidth, which toString prints under the label filled.
    super.setFullWidth(expanded);
    return this;
  }

  public VenueItemModel2 setTitle(java.lang.String title) {
    onMutation();
    // The title becomes the base category, compared by value in equals.
    super.setCategory(title);
    return this;
  }

  public void bindModelWithListener(EpoxyViewHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }

    // validateStateHasNotChangedSinceAdded is called only after the bound listener has run, with a message about the model changing
    // during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Reached from handlePreBind, so it catches changes made after addTo but before this bind.
   */
  public void warnIfChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder diffModel, EpoxyViewHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VenueItemModel2 id(long id) {
    super.id(id);
    return this;
  }

  public VenueItemModel2 setContentDescription(CharSequence contentDescription) {
    // The description goes to the CharSequence id overload, so it becomes part of the model id and
    // is not stored as a separate field.
    super.id(contentDescription);
    return this;
  }

  @Override
  public VenueItemModel2 setIds(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VenueItemModel2 setClickHandler(IntentExecutorFunction clickHandler) {
    onMutation();
    this.listener = clickHandler;
    return this;
  }

  @Override
  public void unbind(EpoxyViewHolder object) {
    // Reaches super.unbind through bindHolder; if bindHolder called this.unbind instead, the two
    // methods would recurse forever.
    bindHolder((EpoxyViewHolder) object);
  }

  @Override
  public VenueItemModel2 setLoyalty3(LoyaltyEntity loyalty) {
    onMutation();
    super.setLoyalty(loyalty);
    return this;
  }

  @Override
  public VenueItemModel2 setBoundListener(OnModelBoundListener boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public VenueItemModel2 setPromotions2(List promotions) {
    onMutation();
    // Promotions are compared with List.equals, so two models with lists holding equal elements in
    // the same order count as equal.
    super.setPromotions(promotions);
    return this;
  }

  public void bindHolder(EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public VenueItemModel2 setVenue(VenueEntity venue) {
    onMutation();
    // The venue is written straight to the field and is the only value hashed with the 31^4
    // multiplier.
    this.venue = venue;
    return this;
  }

  /**
   * Casts the generic holder, so any holder that is not an EpoxyViewHolder throws
   * ClassCastException.
   */
  public void unbindHolder(EpoxyHolder holder) {
    bindHolder((EpoxyViewHolder) holder);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel, Object object, int position) {
    // The bound object must be an EpoxyViewHolder or the cast throws before any check runs.
    warnIfChangedBeforeBind(previouslyBoundModel, (EpoxyViewHolder) object, position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    bindModelWithListener((EpoxyViewHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VenueItemModel2)) return false;
    // The base state is checked first, so models that differ there return false before any field
    // here is read.
    if (!super.equals(o)) return false;
    VenueItemModel2 that = (VenueItemModel2) o;
    // Two models with different non-null listeners still count as equal; hashCode keeps the same
    // rule by adding 1 or 0.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (venue != null ? !venue.equals(that.venue) : that.venue != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((secondaryListener == null) != (that.secondaryListener == null)) {
      return false;
    }
    if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    if (getPromotions() != null ? !getPromotions().equals(that.getPromotions()) : that.getPromotions() != null) {
      return false;
    }
    if (getLayoutType() != null ? !getLayoutType().equals(that.getLayoutType()) : that.getLayoutType() != null) {
      return false;
    }
    if (getHighlighted() != that.getHighlighted()) {
      return false;
    }
    if (getShowPromotions() != that.getShowPromotions()) {
      return false;
    }
    if (getHorizontalMargin() != that.getHorizontalMargin()) {
      return false;
    }
    if (getFullWidth() != that.getFullWidth()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next value; for example, a base hash of 10 with a
    // listener set gives 31*10+1 = 311.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (venue != null ? venue.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (secondaryListener != null ? 1 : 0);
    result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    result = 31 * result + (getPromotions() != null ? getPromotions().hashCode() : 0);
    result = 31 * result + (getLayoutType() != null ? getLayoutType().hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    result = 31 * result + (getShowPromotions() ? 1 : 0);
    result = 31 * result + getHorizontalMargin();
    result = 31 * result + (getFullWidth() ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController totalSpanCount) {
    // super.addTo runs before addWithDebugValidation, both with the same span count.
    super.addTo(totalSpanCount);
    addWithDebugValidation(totalSpanCount);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558551;
  }

  @Override
  public String toString() {
    // Labels follow the builder names rather than the getters: footnote prints category,
    // carouselType prints layoutType, expanded prints showPromotions, edgeMargins prints
    // horizontalMargin and filled prints fullWidth.
    return "VenueEpoxyModel_{"
        + "venue=" + venue
        + ", loyalty=" + getLoyalty()
        + ", footnote=" + getCategory()
        + ", promotions=" + getPromotions()
        + ", carouselType=" + getLayoutType()
        + ", favourited=" + getHighlighted()
        + ", expanded=" + getShowPromotions()
        + ", edgeMargins=" + getHorizontalMargin()
        + ", filled=" + getFullWidth()
        + "}"
        + super.toString();
  }

  public VenueItemModel2 setSubtitle(java.lang.String subtitle) {
    onMutation();
    // The subtitle is stored as layoutType, which toString prints under the label carouselType.
    super.setLayoutType(subtitle);
    return this;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    return new EpoxyViewHolder();
  }

  @Override
  public VenueItemModel2 setCarouselType(int carouselType) {
    onMutation();
    // The int is stored as horizontalMargin and added to the hash directly, with no mapping.
    super.setHorizontalMargin(carouselType);
    return this;
  }

  @Override
  public VenueItemModel2 setFilled(boolean filled) {
    onMutation();
    // Stored as showPromotions, which toString prints under the label expanded.
    super.setShowPromotions(filled);
    return this;
  }
}
