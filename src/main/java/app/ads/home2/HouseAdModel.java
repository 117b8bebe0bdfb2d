/*
 * Binds an ad and its click callback onto a HouseAdEpoxyModel, which serves as both the view and
 * the bound object, with no separate holder. Setters call onMutation, so under debug validation
 * changing a model already in a controller throws. bind pushes both values to the view, and unbind
 * clears the listener so a recycled view drops the old callback.
 */
package app.ads.home2;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brivobex.data.ads.entity.AdEntity;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.ads.epoxy.HouseAdEpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated-style model of {@link HouseAdEpoxyModel}: the house ad shown between the nearby venues.
 */
public class HouseAdModel extends EpoxyModel<HouseAdEpoxyModel> implements GeneratedModel<HouseAdEpoxyModel> {
  private AdEntity ad;

  private Function0<Unit> clickListener;

  public HouseAdModel ad(@NonNull AdEntity ad) {
    onMutation();
    this.ad = ad;
    return this;
  }

  public HouseAdModel onClick(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public HouseAdModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void bind(@NonNull HouseAdEpoxyModel view) {
    super.bind(view);
    view.setAd(ad);
    view.setOnAdClickListener(clickListener);
  }

  @Override
  public void unbind(@NonNull HouseAdEpoxyModel view) {
    super.unbind(view);
    view.setOnAdClickListener(null);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HouseAdEpoxyModel view, int position) {
    // Before bind, checks under debug validation that the hash recorded at addTo still holds.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HouseAdEpoxyModel view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.house_ad;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of the grid, so the house ad fills its own row: with 2 spans it returns 2.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HouseAdModel) || !super.equals(o)) return false;
    HouseAdModel that = (HouseAdModel) o;
    if (ad != null ? !ad.equals(that.ad) : that.ad != null) return false;
    // Listeners count by presence only, so a fresh lambda for the same ad is no change; hashCode
    // matches this with 1 for set and 0 for null.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (ad != null ? ad.hashCode() : 0);
    return 31 * result + (clickListener != null ? 1 : 0);
  }
}
