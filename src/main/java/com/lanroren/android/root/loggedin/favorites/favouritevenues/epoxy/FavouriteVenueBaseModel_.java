/*
 * Builds favourite venue rows for an Epoxy controller. Each chained setter calls onMutation before
 * changing the model, and the pre- and post-bind hooks check that the model's state still matches
 * what it was when added. Equality and hashing use the venue, the optional loyalty and subtitle,
 * and three display flags, together with the parent model's result. Rows inflate
 * favourite_venue_item through an app.core EpoxyViewHolder.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brivobex.data.loyalty.entity.LoyaltyEntity;
import com.brivobex.data.venue.entity.VenueEntity;
import com.lanroren.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The model class of {@link FavouriteVenueBaseModel}, in the form Epoxy's processor writes: a
 * setter for each attribute, listeners compared by presence only.
 */
public class FavouriteVenueBaseModel_ extends FavouriteVenueBaseModel implements GeneratedModel<EpoxyViewHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo registers the model, addWithDebugValidation lets the controller detect a
    // later change to it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final EpoxyViewHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EpoxyViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public FavouriteVenueBaseModel_ venue(VenueEntity venue) {
    // onMutation runs before the field changes, so a model already added to a controller is
    // flagged as soon as the setter is called.
    onMutation();
    super.setVenue(venue);
    return this;
  }

  public FavouriteVenueBaseModel_ loyalty(LoyaltyEntity loyalty) {
    onMutation();
    super.setLoyalty(loyalty);
    return this;
  }

  public FavouriteVenueBaseModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public FavouriteVenueBaseModel_ showFavouriteIcon(boolean showFavouriteIcon) {
    onMutation();
    super.setShowFavouriteIcon(showFavouriteIcon);
    return this;
  }

  public FavouriteVenueBaseModel_ expanded(boolean expanded) {
    onMutation();
    super.setExpanded(expanded);
    return this;
  }

  public FavouriteVenueBaseModel_ showSeparator(boolean showSeparator) {
    onMutation();
    super.setShowSeparator(showSeparator);
    return this;
  }

  public FavouriteVenueBaseModel_ listener(Function1<VenueEntity, Unit> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public FavouriteVenueBaseModel_ unfavouritedListener(Function1<VenueEntity, Unit> unfavouritedListener) {
    onMutation();
    super.setUnfavouritedListener(unfavouritedListener);
    return this;
  }

  @Override
  public FavouriteVenueBaseModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FavouriteVenueBaseModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FavouriteVenueBaseModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This layout's views are the name, logo and cover that FavouriteVenueItemBinding looks up.
    return R.layout.favourite_venue_item;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    return new EpoxyViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FavouriteVenueBaseModel_) || !super.equals(o)) {
      return false;
    }
    FavouriteVenueBaseModel_ that = (FavouriteVenueBaseModel_) o;
    // The venue is dereferenced without a null check, so it must be set before the model is
    // compared or hashed; loyalty and subtitle below may be null.
    if (!getVenue().equals(that.getVenue())) {
      return false;
    }
    // Loyalty and subtitle are compared null-safely: two nulls count as equal, while a null and a
    // value do not.
    if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    return getShowFavouriteIcon() == that.getShowFavouriteIcon()
        && getExpanded() == that.getExpanded()
        && getShowSeparator() == that.getShowSeparator();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + getVenue().hashCode();
    // Null fields hash as 0 and booleans as 1 or 0. For example, with super hash h, venue hash v
    // and null loyalty, the first steps give (31h + v)·31 + 0.
    result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getShowFavouriteIcon() ? 1 : 0);
    result = 31 * result + (getExpanded() ? 1 : 0);
    result = 31 * result + (getShowSeparator() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // This prints the venue and the three flags, then the parent model's string; loyalty and
    // subtitle take part in equals but are not printed.
    return "FavouriteVenueBaseModel_{venue=" + getVenue() + ", showFavouriteIcon=" + getShowFavouriteIcon()
        + ", expanded=" + getExpanded() + ", showSeparator=" + getShowSeparator() + "}" + super.toString();
  }
}
