/*
 * Builds and compares one favourite venue row for an Epoxy list, adding fluent setters, bind hooks
 * and value equality on top of FavouriteVenueBaseModel, which holds the venue, callbacks and
 * display state. The venue, callback, favourited and expanded setters call onMutation before
 * writing, and the pre and post bind hooks check that the model was not changed after being added
 * to a controller. Holders come from createNewHolder, and both unbind overloads cast to
 * FavouriteVenueHolder before reaching super.unbind. equals and hashCode compare callbacks and the
 * bound listener only by whether they are set, so rebuilding a row with fresh lambdas leaves it
 * equal.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy;

import callbacks.Consumer;
import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brivobex.data.venue.entity.VenueEntity;

import holder.FavouriteVenueHolder;

/**
 * Favourite venue row
 */
public class FavouriteVenueModel extends FavouriteVenueBaseModel implements GeneratedModel, FavouriteVenueBuilder {
    /**
     * Called from postBind when set; equals and hashCode count only whether it is set.
     */
    private OnModelBoundListener boundListener;

    /**
     * unbind routes to unbindHolder; the object must be a FavouriteVenueHolder or the cast throws.
     */
    @Override
    public void unbind(Object object) {
        unbindHolder((FavouriteVenueHolder) object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Throws ClassCastException if Epoxy hands over anything but a FavouriteVenueHolder;
        // handlePreBind casts the same way.
        postBind((FavouriteVenueHolder) object, position);
    }

    @Override
    public void unbind(EpoxyHolder holder) {
        // Same path as unbind, taking the holder through its declared type.
        unbindHolder((FavouriteVenueHolder) holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        preBind(viewHolder, (FavouriteVenueHolder) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FavouriteVenueModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FavouriteVenueModel that = (FavouriteVenueModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        VenueEntity currentVenue = venue;
        // The venue uses full equals, with two nulls counting as equal.
        if (currentVenue != null ? !currentVenue.equals(that.venue) : that.venue != null) {
            return false;
        }
        // Callbacks compare by presence alone: swapping one Consumer for another leaves the models
        // equal.
        if ((onLoyaltyClick == null) != (that.onLoyaltyClick == null)) {
            return false;
        }
        if ((onPromotionsClick == null) != (that.onPromotionsClick == null)) {
            return false;
        }
        // Loyalty, footnote, promotions and carouselType come from the base class getters and use
        // null-safe equals.
        if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
            return false;
        }
        if (getFootnote() != null ? !getFootnote().equals(that.getFootnote()) : that.getFootnote() != null) {
            return false;
        }
        if (getPromotions() != null ? !getPromotions().equals(that.getPromotions()) : that.getPromotions() != null) {
            return false;
        }
        if (getCarouselType() != null ? !getCarouselType().equals(that.getCarouselType()) : that.getCarouselType() != null) {
            return false;
        }
        if (isFavourited() != that.isFavourited()) {
            return false;
        }
        if (isExpanded() != that.isExpanded()) {
            return false;
        }
        // Last of the three base-class flags; favourited and expanded are checked just above.
        return isFilled() == that.isFilled();
    }

    @Override
    public int hashCode() {
        // 923521 == 31 * 31 * 31 * 31
        int result = (super.hashCode() * 31 + (boundListener != null ? 1 : 0)) * 923521;
        // Example: a superclass hash of 1 with a listener set gives (31 + 1) * 923521 = 29552672
        // before the venue hash is added.
        VenueEntity currentVenue = venue;
        // Each later field multiplies the running total by 31 and adds its share, using 1 or 0 for
        // the callbacks and flags so the hash agrees with equals.
        return (((((((((result + (currentVenue != null ? currentVenue.hashCode() : 0)) * 31
                + (onLoyaltyClick != null ? 1 : 0)) * 31 + (onPromotionsClick == null ? 0 : 1))
                * 31 + (getLoyalty() != null ? getLoyalty().hashCode() : 0)) * 31
                + (getFootnote() != null ? getFootnote().hashCode() : 0)) * 31
                + (getPromotions() != null ? getPromotions().hashCode() : 0)) * 31
                + (getCarouselType() != null ? getCarouselType().hashCode() : 0)) * 31
                + (isFavourited() ? 1 : 0)) * 31 + (isExpanded() ? 1 : 0)) * 31 + (isFilled() ? 1 : 0);
    }

    @Override
    protected FavouriteVenueHolder createNewHolder(ViewParent parent) {
        // Returns a new, empty holder on each call.
        return new FavouriteVenueHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the state checked by the bind hooks is recorded once the
        // model is in the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public FavouriteVenueModel favourited(boolean favourited) {
        // favourited, expanded, venue and both click setters call onMutation before changing state; ids
        // and id do not. Keep that order in new setters.
        onMutation();
        super.setFavourited(favourited);
        return this;
    }

    @Override
    public FavouriteVenueModel onPromotionsClick(Consumer onPromotionsClick) {
        onMutation();
        // Writes the inherited field directly rather than through a base setter as favourited and
        // expanded do.
        this.onPromotionsClick = onPromotionsClick;
        return this;
    }

    @Override
    public FavouriteVenueModel expanded(boolean expanded) {
        onMutation();
        super.setExpanded(expanded);
        return this;
    }

    public void postBind(FavouriteVenueHolder holder, int position) {
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            // The listener runs before the validation below, so a change made inside it is caught
            // as a change during bind.
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void preBind(EpoxyViewHolder viewHolder, FavouriteVenueHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FavouriteVenueModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return 2131558517;
    }

    @Override
    public FavouriteVenueModel ids(Number... ids) {
        // Forwards all the numbers to the superclass varargs id, which combines them into a single
        // id.
        super.id(ids);
        return this;
    }

    @Override
    public FavouriteVenueModel onLoyaltyClick(Consumer onLoyaltyClick) {
        onMutation();
        this.onLoyaltyClick = onLoyaltyClick;
        return this;
    }

    public void unbindHolder(FavouriteVenueHolder holder) {
        // Calls super.unbind, not unbind, because unbind above calls unbindHolder and would otherwise recurse
        // without end.
        super.unbind(holder);
    }

    @Override
    public FavouriteVenueModel venue(VenueEntity venue) {
        onMutation();
        // Null is accepted; equals, hashCode and toString all handle a null venue.
        this.venue = venue;
        return this;
    }

    @Override
    public String toString() {
        // Omits the callbacks and bound listener, printing only the venue and display state,
        // followed by the superclass string.
        return "FavouriteVenueEpoxyModel_{venue=" + venue + ", loyalty=" + getLoyalty() + ", footnote=" + getFootnote()
                + ", promotions=" + getPromotions() + ", carouselType=" + getCarouselType() + ", favourited="
                + isFavourited() + ", expanded=" + isExpanded() + ", filled=" + isFilled() + "}" + super.toString();
    }
}
