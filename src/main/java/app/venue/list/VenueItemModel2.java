package app.venue.list;

import android.view.ViewParent;

import app.callbacks.Consumer;
import app.callbacks.IntentExecutorFunction;
import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;
import com.brivobex.data.loyalty.entity.LoyaltyEntity;
import com.brivobex.data.venue.entity.VenueEntity;

import java.util.List;

/**
 * Builder setters write base-class fields under other names: setFilled sets showPromotions,
 * setCarouselType sets horizontalMargin, setTitle sets category, setSubtitle sets layoutType.
 */
public class VenueItemModel2 extends VenueItemModel implements z_2, VenueModelBuilder {
  private M_2 boundListener;

  @Override
  public VenueItemModel2 setFootnote(Consumer footnote) {
    // Setters that write a field call D1 before the write; setIds, setContentDescription and w1 do
    // not.
    D1();
    this.secondaryListener = footnote;
    return this;
  }

  @Override
  public VenueItemModel2 setFavourited(boolean favourited) {
    D1();
    super.setHighlighted(favourited);
    return this;
  }

  @Override
  public VenueItemModel2 setExpanded(boolean expanded) {
    D1();
    super.setFullWidth(expanded);
    return this;
  }

  public VenueItemModel2 setTitle(java.lang.String title) {
    D1();
    super.setCategory(title);
    return this;
  }

  public void bindModelWithListener(EpoxyViewHolder holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }

    // L1 is called only after the bound listener has run, with a message about the model changing
    // during the bind call.
    L1("The model was changed during the bind call.", position);
  }

  public void warnIfChangedBeforeBind(y_2 diffModel, EpoxyViewHolder holder,
      int position) {
    L1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VenueItemModel2 w1(long id) {
    // Overridden only to return VenueItemModel2, so chained calls keep the subtype.
    super.w1(id);
    return this;
  }

  public VenueItemModel2 setContentDescription(CharSequence contentDescription) {
    super.x1(contentDescription);
    return this;
  }

  @Override
  public VenueItemModel2 setIds(Number... ids) {
    super.y1(ids);
    return this;
  }

  @Override
  public VenueItemModel2 setClickHandler(IntentExecutorFunction clickHandler) {
    D1();
    this.listener = clickHandler;
    return this;
  }

  @Override
  public void K1(Object object) {
    // Each of these casts assumes an EpoxyViewHolder; any other holder type throws
    // ClassCastException.
    bindHolder((EpoxyViewHolder) object);
  }

  @Override
  public VenueItemModel2 setLoyalty3(LoyaltyEntity loyalty) {
    D1();
    super.setLoyalty(loyalty);
    return this;
  }

  @Override
  public VenueItemModel2 setBoundListener(M_2 boundListener) {
    D1();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public VenueItemModel2 setPromotions2(List promotions) {
    D1();
    super.setPromotions(promotions);
    return this;
  }

  public void bindHolder(EpoxyViewHolder holder) {
    super.T1(holder);
  }

  @Override
  public VenueItemModel2 setVenue(VenueEntity venue) {
    D1();
    this.venue = venue;
    return this;
  }

  @Override
  public void T1(s_2 holder) {
    bindHolder((EpoxyViewHolder) holder);
  }

  @Override
  public void Z0(y_2 previouslyBoundModel, Object object, int position) {
    warnIfChangedBeforeBind(previouslyBoundModel, (EpoxyViewHolder) object, position);
  }

  @Override
  public void S(Object object, int position) {
    bindModelWithListener((EpoxyViewHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VenueItemModel2)) return false;
    if (!super.equals(o)) return false;
    VenueItemModel2 that = (VenueItemModel2) o;
    // Listeners compare by presence only, so two different non-null handlers still count as equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    // Objects compare with equals, a null matching only null; booleans and the margin compare by
    // value below.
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
    // Mixes the same fields as equals, listeners by presence only, so equal models hash alike.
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
  public void j1(p_2 totalSpanCount) {
    // super.j1 runs before k1, both with the same span count.
    super.j1(totalSpanCount);
    k1(totalSpanCount);
  }

  @Override
  protected int p1() {
    return 2131558551;
  }

  @Override
  public String toString() {
    // Labels use builder names; the footnote value comes from getCategory, which setTitle writes.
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
    D1();
    super.setLayoutType(subtitle);
    return this;
  }

  @Override
  protected EpoxyViewHolder P1(ViewParent parent) {
    return new EpoxyViewHolder();
  }

  @Override
  public VenueItemModel2 setCarouselType(int carouselType) {
    D1();
    super.setHorizontalMargin(carouselType);
    return this;
  }

  @Override
  public VenueItemModel2 setFilled(boolean filled) {
    D1();
    super.setShowPromotions(filled);
    return this;
  }
}
