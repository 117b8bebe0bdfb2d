/*
 * Adds chained setters over AdItemModel's fields, each calling onMutation first so that, under
 * debug validation, changing a model already added to a controller throws. equals and hashCode
 * cover the ad, ratio and scale flag, so a change to any of them makes Epoxy rebind the card.
 */
package app.ads.home2;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brivobex.data.ads.entity.AdEntity;
import com.lanroren.android.R;

import app.core.EpoxyViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated-style model of {@link AdItemModel}: one ad card of the home ads carousel.
 */
public class AdItemModel2 extends AdItemModel implements GeneratedModel<EpoxyViewHolder> {

  public AdItemModel2 index(int index) {
    // The position index becomes the stable id, so ads at the same index are diffed as the same
    // item.
    super.id(index);
    return this;
  }

  public AdItemModel2 adEntity(AdEntity adEntity) {
    onMutation();
    setAd(adEntity);
    return this;
  }

  public AdItemModel2 imageRatio(float imageRatio) {
    onMutation();
    setRatio(imageRatio);
    return this;
  }

  /**
   * A lone ad takes the whole width; in a list each card is scaled down.
   */
  public AdItemModel2 singleItem(boolean singleItem) {
    onMutation();
    setScaleDown(singleItem);
    return this;
  }

  public AdItemModel2 onAdClick(Function1<AdEntity, Unit> onAdClick) {
    onMutation();
    setListener(onAdClick);
    return this;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    return new EpoxyViewHolder();
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EpoxyViewHolder object, int position) {
    // Just before bind, fails under debug validation if the hash differs from the one recorded in
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(EpoxyViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash when it joins the controller, the value both bind checks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_homead;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AdItemModel2) || !super.equals(o)) return false;
    AdItemModel2 that = (AdItemModel2) o;
    // The listener is not compared, so a new click handler alone does not count as a change.
    return getAd().equals(that.getAd()) && getRatio() == that.getRatio() && getScaleDown() == that.getScaleDown();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + getAd().hashCode();
    // Hashes the ratio by its bit pattern, as Float.hashCode does.
    result = 31 * result + Float.floatToIntBits(getRatio());
    return 31 * result + (getScaleDown() ? 1 : 0);
  }
}
